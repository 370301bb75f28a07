package app.listener.home

/**
 * The body is empty, so a call returns at once without suspending.
 */
suspend fun webViewInitTask() {
    // Launched by the web view fragment; it has no work to do.
}

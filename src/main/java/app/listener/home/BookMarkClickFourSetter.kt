/*
 * Stores 4 in the bookmark view model's clickEvent each time call runs.
 */
package app.listener.home

import com.quarevex.gullq.ui.home.BookMarkViewModel

class BookMarkClickFourSetter(
    private val viewModel: BookMarkViewModel
) : l.c0.a.c.b.ActionCallback {

    override fun call() {
        viewModel.clickEvent.value = 4
    }
}

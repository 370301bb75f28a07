package app.listener.home

import com.quarevex.gullq.ui.home.HomeViewModel

/**
 * Sets the home view model's clickEvent to 2 on each call.
 */
class HomeClickTwoSetter(
    private val viewModel: HomeViewModel
) : l.c0.a.c.b.ActionCallback {

    override fun call() {
        viewModel.clickEvent.value = 2
    }
}

package app.listener.home

import com.quarevex.gullq.ui.home.HomeViewModel

/**
 * Sets the home view model's selectedTab to 2 on each call.
 */
class HomeTabTwoSetter(
    private val viewModel: HomeViewModel
) : l.c0.a.c.b.ActionCallback {

    override fun call() {
        viewModel.selectedTab.value = 2
    }
}

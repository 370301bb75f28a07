/*
 * Each time the callback fires, sets the window view model's action to 1.
 */
package app.listener.home

import com.quarevex.gullq.ui.home.WindowViewModel
import l.c0.a.c.b.ActionCallback

class WindowReadyAction(private val viewModel: WindowViewModel) : ActionCallback {
  override fun call() {
    viewModel.action.value = 1
  }
}

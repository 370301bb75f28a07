/*
 * Each time the callback fires, sets the window view model's action to 2.
 */
package app.listener.home

import com.quarevex.gullq.ui.home.WindowViewModel
import l.c0.a.c.b.ActionCallback

class WindowStateAction2(private val viewModel: WindowViewModel) : ActionCallback {
  override fun call() {
    viewModel.action.value = 2
  }
}

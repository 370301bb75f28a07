/*
 * Each time the callback fires, sets the reader view model's action to 1.
 */
package app.listener

import com.quarevex.gullq.ui.TxtReaderViewModel
import l.c0.a.c.b.ActionCallback

class TxtReaderReadyAction(private val viewModel: TxtReaderViewModel) : ActionCallback {
  override fun call() {
    viewModel.action.value = 1
  }
}

package app.listener.home

import app.dialog.ConfirmDialog
import app.web.WebEventHolder
import com.quarevex.gullq.ui.home.WindowActivity

class WindowDeleteListener(private val activity: WindowActivity) : ConfirmDialog.BookMarkDeleteListener {
  override fun onConfirm() {
    // Closing the window clears the browser page, so no window is left to list.
    WebEventHolder.currentUrl.value = null
    activity.showWindows()
  }
}

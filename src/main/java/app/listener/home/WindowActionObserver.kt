/*
 * Acts on the window screen's Int codes. Code 1 posts FirstBean(3) on the default EventBus and
 * closes the screen. Code 2 only closes it. Code 3 asks for confirmation and deletes through
 * WindowDeleteListener. Null or other values do nothing.
 */
package app.listener.home

import androidx.lifecycle.Observer
import com.quarevex.gullq.bean.FirstBean
import com.quarevex.gullq.ui.home.WindowActivity
import app.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus

class WindowActionObserver(private val activity: WindowActivity) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val integer = value as Int?
    if (integer != null && integer == 1) {
      // The event is posted before finish() so it is sent while the screen still exists.
      val firstBean = FirstBean(3)
      EventBus.getDefault().post(firstBean)
      activity.finish()
    } else if (integer != null && integer == 2) {
      activity.finish()
    } else if (integer != null && integer == 3) {
      ConfirmDialog(activity.context).showConfirm("确认删除吗？", WindowDeleteListener(activity))
    }
  }
}

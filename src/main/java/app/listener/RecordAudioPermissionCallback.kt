/*
 * Receives a permission result for ToolsActivity and opens NeedActivity through ActivityNavigator,
 * passing the pair "type" and 3. The list of granted permissions is never read.
 */
package app.listener

import com.quarevex.gullq.ui.ToolsActivity
import com.quarevex.gullq.ui.tool.NeedActivity
import l.o.a.PermissionResultListener
import navigation.ActivityNavigator

class RecordAudioPermissionCallback(private val activity: ToolsActivity) : PermissionResultListener {
  override fun onGranted(list: List<*>, allGranted: Boolean) {
    // A partial grant opens nothing; allGranted must be true.
    if (allGranted) {
      ActivityNavigator.openActivity(
        activity, "context", activity, NeedActivity::class.java, "type", 3
      )
    }
  }
}

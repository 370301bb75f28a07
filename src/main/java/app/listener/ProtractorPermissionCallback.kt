/*
 * Starts the protractor screen from the tools screen once the camera permission request comes back
 * with every permission granted; if any permission is refused, nothing happens.
 */
package app.listener

import android.content.Intent
import com.quarevex.gullq.ui.ToolsActivity
import com.quarevex.gullq.ui.tool.ProtractorRuleActivity
import l.o.a.PermissionResultListener

class ProtractorPermissionCallback(private val activity: ToolsActivity) : PermissionResultListener {
  override fun onGranted(list: List<*>, allGranted: Boolean) {
    // allGranted is checked, not the list, so a partly granted result opens nothing.
    if (allGranted) {
      activity.startActivity(
        Intent(
          activity, ProtractorRuleActivity::class.java
        )
      )
    }
  }
}

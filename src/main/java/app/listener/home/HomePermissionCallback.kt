/*
 * Calls fragment.onPermissionGranted only when every requested permission was granted; otherwise
 * it does nothing.
 */
package app.listener.home

import com.quarevex.gullq.ui.home.HomeFragment
import l.o.a.PermissionResultListener

class HomePermissionCallback(private val fragment: HomeFragment) : PermissionResultListener {
  override fun onGranted(list: List<*>, allGranted: Boolean) {
    if (allGranted) {
      fragment.onPermissionGranted()
    }
  }
}

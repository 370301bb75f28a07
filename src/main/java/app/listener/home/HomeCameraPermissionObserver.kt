/*
 * Reacts to click codes from the home fragment. Code 1 starts a scan, and asks for the camera
 * permission first if it is not yet granted. Code 2 opens TxtReaderActivity. Null and any other
 * code do nothing.
 */
package app.listener.home

import android.Manifest
import android.content.Intent
import androidx.lifecycle.Observer
import com.quarevex.gullq.ui.TxtReaderActivity
import com.quarevex.gullq.ui.home.HomeFragment
import app.util.permission.PermissionRationale
import l.o.a.PermissionRequest

class HomeCameraPermissionObserver(
    private val fragment: HomeFragment
) : Observer<Int?> {

    override fun onChanged(t: Int?) {
        if (t == null) return
        if (t == 1) {
            if (PermissionRequest.isGranted(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                )
            ) {
                // The permission is already granted, so the scan starts at once and no request is
                // made.
                fragment.startScan()
                return
            }
            val request = PermissionRequest(fragment.requireContext())
            request.permission(Manifest.permission.CAMERA)
            // The rationale text is shown for the request; HomePermissionCallback handles the
            // outcome.
            request.rationale = PermissionRationale("获取相机权限用于扫描二维码")
            request.request(HomePermissionCallback(fragment))
        } else if (t == 2) {
            // Starts the reader from the fragment's host activity, which is used as the Intent
            // context.
            fragment.run {
                startActivity(Intent(requireActivity(), TxtReaderActivity::class.java))
            }
        }
    }
}

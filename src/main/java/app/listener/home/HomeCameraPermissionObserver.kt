package app.listener.home

import android.Manifest
import android.content.Intent
import androidx.lifecycle.Observer
import com.quarevex.gullq.ui.TxtReaderActivity
import com.quarevex.gullq.ui.home.HomeFragment
import app.util.permission.PermissionRationale

class HomeCameraPermissionObserver(
    private val fragment: HomeFragment
) : Observer<Int> {

    override fun onChanged(t: Int?) {
        // Null, and any value other than 1 or 2, is ignored.
        if (t == null) return
        if (t == 1) {
            // When this reports true for CAMERA, scanning starts at once without a request.
            if (l.o.a.g0_2.b(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
                )
            ) {
                fragment.startScan()
                return
            }
            val request = l.o.a.g0_2(fragment.requireContext())
            request.c(Manifest.permission.CAMERA)
            // The rationale text is shown for the request; HomeCameraPermissionAction handles the
            // outcome.
            request.c = PermissionRationale("获取相机权限用于扫描二维码")
            request.d(HomeCameraPermissionAction(fragment))
        } else if (t == 2) {
            fragment.run {
                startActivity(Intent(requireActivity(), TxtReaderActivity::class.java))
            }
        }
    }
}

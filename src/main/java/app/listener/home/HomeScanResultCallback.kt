/*
 * Handles the result of the QR scanner launched from the home screen. Results other than RESULT_OK
 * are ignored without notice. Scanned text that starts with "http" is posted as a WebBean to
 * WebEventHolder.webLiveData. Missing or empty text, and any other text, produce a toast instead.
 */
package app.listener.home

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quarevex.gullq.bean.WebBean
import com.quarevex.gullq.ui.home.HomeFragment
import app.web.WebEventHolder
import util.CoroutineUtils

class HomeScanResultCallback(private val fragment: HomeFragment) :
  ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val data: Intent? = result.data
      // Null when the result has no data intent or lacks the "codedContent" extra; either case
      // counts as empty below.
      val res = data?.getStringExtra("codedContent")
      if (res.isNullOrEmpty()) {
        // Toasts are skipped when the fragment has no current activity.
        if (fragment.currentActivity != null) {
          CoroutineUtils.showToast(fragment.currentActivity,"未扫描到有效二维码")
        }
        return
      }
      // The prefix test also accepts "https" links.
      if (res.startsWith("http")) {
        val webBean = WebBean("", res, 1)
        WebEventHolder.webLiveData.postValue(webBean)
      } else {
        if (fragment.currentActivity != null) {
          CoroutineUtils.showToast(fragment.currentActivity,"请扫描正确的二维码")
        }
      }
    }
  }
}

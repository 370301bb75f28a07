/*
 * When the observed value is 1, opens the system picker for a plain-text file; the activity
 * receives the result under request code 3.
 */
package app.listener

import android.content.Intent
import androidx.lifecycle.Observer
import com.quarevex.gullq.ui.TxtReaderActivity

class TxtReaderFileObserver(private val activity: TxtReaderActivity) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    // Null or any other number does nothing; a non-Int value fails this cast.
    val integer = value as Int?
    if (integer != null && integer == 1) {
      val intent = Intent(Intent.ACTION_GET_CONTENT)
      intent.type = "text/plain"
      // CATEGORY_OPENABLE limits the picker to files whose content can be opened as a stream.
      intent.addCategory(Intent.CATEGORY_OPENABLE)
      activity.startActivityForResult(intent, 3)
    }
  }
}

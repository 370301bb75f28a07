/*
 * Whatever value arrives, it reloads the bookmarks for the label that is currently selected.
 */
package app.listener.home

import androidx.lifecycle.Observer
import com.quarevex.gullq.ui.home.BookMarkListActivity

class BookMarkRefreshObserver(private val activity: BookMarkListActivity) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    activity.loadBookMarks(activity.currentLabel)
  }
}

/*
 * Applies a bookmark list to BookMarkListActivity, reading the list from a shared Ref only when
 * run. It writes the count into tvCount and switches between the empty and content layouts.
 */
package app.listener.home

import android.view.View
import com.quarevex.gullq.ui.home.BookMarkListActivity
import app.entity.BookMark
import kotlin.jvm.internal.Ref

class BookMarkCountUpdater(
    private val activity: BookMarkListActivity,
    private val resultRef: Ref.ObjectRef<ArrayList<BookMark>>
) : Runnable {

    override fun run() {
        val result = resultRef.element
        activity.binding.tvCount.text =
            "\u5171${result.size}\u4e2a\u4e66\u7b7e"
        // An empty list leaves the adapter untouched and shows only the empty layout.
        if (result.isEmpty()) {
            activity.binding.emptyLayout.visibility = View.VISIBLE
            activity.binding.contentLayout.visibility = View.GONE
        } else {
            activity.binding.emptyLayout.visibility = View.GONE
            activity.binding.contentLayout.visibility = View.VISIBLE
            activity.getAdapter().setNewData(result)
        }
    }
}

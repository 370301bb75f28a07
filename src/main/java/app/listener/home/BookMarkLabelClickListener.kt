/*
 * Switches the bookmark label tab: it stores the label index and moves the highlight. Then it
 * reloads the bookmarks that belong to that label.
 */
package app.listener.home

import android.view.View
import com.quarevex.gullq.adapter.LabelAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.ui.home.BookMarkListActivity

class BookMarkLabelClickListener(
  private val activity: BookMarkListActivity,
  private val adapter: LabelAdapter
) : BaseQuickAdapter.OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    activity.currentLabel = i
    // The old position is saved before it is overwritten, so both the old and the new row get
    // redrawn. Tapping the current label just redraws one row twice.
    val previous = this.adapter.selectedPosition
    this.adapter.selectedPosition = i
    this.adapter.notifyItemChanged(previous)
    this.adapter.notifyItemChanged(this.adapter.selectedPosition)
    activity.loadBookMarks(i)
  }
}

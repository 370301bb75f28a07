/*
 * A long press on any bookmark shows the edit bar and puts the whole list into edit mode. It
 * redraws every row because all of them change, and returns true for every position.
 */
package app.listener.home

import android.view.View
import com.quarevex.gullq.adapter.CollectionAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.ui.home.BookMarkListActivity

class BookMarkLongClickListener(
  private val activity: BookMarkListActivity,
  private val adapter: CollectionAdapter
) : BaseQuickAdapter.OnItemLongClickListener {
  override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
    activity.binding.layoutEdit.visibility = View.VISIBLE
    this.adapter.editMode = true
    this.adapter.notifyDataSetChanged()
    return true
  }
}

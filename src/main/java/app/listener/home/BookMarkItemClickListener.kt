/*
 * Handles taps on bookmark rows in two modes. In edit mode, a tap flips that bookmark's selected
 * flag and redraws only its row. Otherwise, the bookmark's url is posted as a WebBean and the list
 * screen closes.
 */
package app.listener.home

import android.view.View
import com.quarevex.gullq.adapter.CollectionAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.bean.WebBean
import com.quarevex.gullq.ui.home.BookMarkListActivity
import app.entity.BookMark
import app.web.WebEventHolder

class BookMarkItemClickListener(
  private val activity: BookMarkListActivity,
  private val adapter: CollectionAdapter
) : BaseQuickAdapter.OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    // The mode is read from the activity's adapter, but the item comes from the adapter passed to
    // this listener.
    if (activity.getAdapter().editMode) {
      val item = this.adapter.getItem(i) as BookMark
      item.selected = !item.selected
      this.adapter.notifyItemChanged(i)
    } else {
      // postValue hands the value to the main thread later, so observers get it after this method
      // returns.
      WebEventHolder.webLiveData.postValue(
        WebBean(
          "",
          (this.adapter.getItem(i) as BookMark).url,
          1
        )
      )
      activity.finish()
    }
  }
}

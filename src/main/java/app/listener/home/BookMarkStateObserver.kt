/*
 * Carries out the bookmark screen's commands, chosen by an Int code. Code 1 opens an empty input
 * dialog. Code 2 toggles select-all, using the button's own text as the state. Code 3 asks for
 * confirmation before deleting the selected bookmarks. Code 4 leaves edit mode. Null or other
 * values do nothing.
 */
package app.listener.home

import android.view.View
import androidx.lifecycle.Observer
import com.quarevex.gullq.ui.home.BookMarkListActivity
import app.dialog.ConfirmDialog
import app.dialog.InputDialog
import util.CoroutineUtils
import java.util.stream.Collectors

class BookMarkStateObserver(private val activity: BookMarkListActivity) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val integer = value as Int?
    if (integer != null && integer == 1) {
      InputDialog(activity, "", "", null).show()
    } else if (integer != null && integer == 2) {
      // With no bookmarks, select-all exits early and leaves the button text unchanged.
      if (activity.getAdapter().mData.size == 0) {
        return
      }
      // The label is the only record of the state: "全选" means nothing is selected yet, so this
      // pass selects all and switches the label to "取消全选".
      if (activity.binding.tvSelectAll.text.toString() == "全选") {
        activity.binding.tvSelectAll.text = "取消全选"
        for (bookMark in activity.getAdapter().mData) {
          bookMark.selected = true
        }
      } else {
        activity.binding.tvSelectAll.text = "全选"
        for (bookMark in activity.getAdapter().mData) {
          bookMark.selected = false
        }
      }
      activity.getAdapter().notifyDataSetChanged()
    } else if (integer != null && integer == 3) {
      // Only the selected bookmarks are collected and passed to BookMarkDeleteConfirm. An empty
      // selection shows a toast instead of the dialog.
      val selectedData =
        activity.getAdapter().mData.stream().filter { bookMark -> bookMark.selected }.collect(Collectors.toList())
      if (selectedData.isNotEmpty()) {
        ConfirmDialog(activity.context).showConfirm(
          "确认删除吗？",
          BookMarkDeleteConfirm(activity, selectedData)
        )
      } else {
        CoroutineUtils.showToast(activity,"请选择要删除的内容")
      }
    } else if (integer != null && integer == 4) {
      // Leaving edit mode clears every selection and resets the label, so the next edit session
      // starts unselected.
      activity.binding.layoutEdit.visibility = View.GONE
      for (bookMark in activity.getAdapter().mData) {
        bookMark.selected = false
      }
      activity.binding.tvSelectAll.text = "全选"

      activity.getAdapter().editMode = false
      activity.getAdapter().notifyDataSetChanged()
    }
  }
}

/*
 * Drives BookMarkListActivity under Robolectric the way a user would. Bookmarks are added through
 * the add dialog, labels and rows are tapped through their bound view holders, and each step waits
 * with idleUntil until the count text or a shared value shows the change. The tests cover
 * per-label lists and counts, the edit mode's select-all, delete and cancel, and opening a tapped
 * bookmark.
 */
package com.quarevex.gullq

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.web.WebEventHolder
import com.quarevex.gullq.ui.home.BookMarkListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookMarkTest {
  @get:Rule val screens = Screens()

  private fun BookMarkListActivity.count() = binding.tvCount.text.toString()

  private fun RecyclerView.tap(position: Int, long: Boolean = false) {
    // A row must have a view holder before it can be clicked, so the wait comes first.
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    if (long) row.performLongClick() else row.performClick()
  }

  /** Adds a bookmark through the input dialog, as a user would. */
  private fun BookMarkListActivity.add(title: String) {
    val shown = count()
    binding.tvAdd.performClick()
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    val fields = shadowOf(dialog).view as ViewGroup
    (fields.getChildAt(0) as EditText).setText(title)
    (fields.getChildAt(1) as EditText).setText("https://$title.test/")
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // An add counts as done only once the count text has changed, which also keeps back-to-back
    // adds from overlapping.
    idleUntil { count() != shown }
  }

  @Test
  fun eachLabelListsItsOwnBookmarksWithTheirCountOrTheEmptyView() {
    val screen = screens.start(BookMarkListActivity::class.java)
    idleUntil { screen.count() == "共0个书签" }
    assertEquals(View.VISIBLE, screen.binding.emptyLayout.visibility)
    screen.add("a")
    screen.add("b")
    assertEquals("共2个书签", screen.count())
    assertEquals(View.GONE, screen.binding.emptyLayout.visibility)
    assertEquals(View.VISIBLE, screen.binding.contentLayout.visibility)

    // Label 1 starts empty, and "c" added there is the only row it lists, so adds go to the shown
    // label; back on label 0 the count is 2 again.
    screen.binding.rvLabel.tap(1)
    idleUntil { screen.count() == "共0个书签" }
    assertEquals(View.VISIBLE, screen.binding.emptyLayout.visibility)
    screen.add("c")
    assertEquals(listOf("c"), screen.getAdapter().mData.map { it.title })
    screen.binding.rvLabel.tap(0)
    idleUntil { screen.count() == "共2个书签" }
  }

  @Test
  fun editModeSelectsAllOrSomeDeletesAfterConfirmAndEnds() {
    val screen = screens.start(BookMarkListActivity::class.java)
    // "z" goes to label 0, so the counts on label 1 show that they leave out other labels.
    screen.add("z")
    screen.binding.rvLabel.tap(1)
    idleUntil { screen.count() == "共0个书签" }
    screen.add("a")
    screen.add("b")
    val adapter = screen.getAdapter()
    screen.binding.rvBookMark.tap(0, long = true)
    assertEquals(View.VISIBLE, screen.binding.layoutEdit.visibility)
    assertTrue(adapter.editMode)
    screen.binding.tvDelete.performClick()
    assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast())

    screen.binding.tvSelectAll.performClick()
    assertTrue(adapter.mData.all { it.selected })
    assertEquals("取消全选", screen.binding.tvSelectAll.text.toString())
    screen.binding.tvSelectAll.performClick()
    assertTrue(adapter.mData.none { it.selected })
    assertEquals("全选", screen.binding.tvSelectAll.text.toString())

    // Rows list the newest first, so row 1 is "a"; deleting it after the confirm leaves only "b".
    screen.binding.rvBookMark.tap(1)
    assertTrue(adapter.mData[1].selected)
    screen.binding.tvDelete.performClick()
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idleUntil { screen.count() == "共1个书签" }
    assertEquals(listOf("b"), adapter.mData.map { it.title })

    screen.binding.tvCancel.performClick()
    assertEquals(View.GONE, screen.binding.layoutEdit.visibility)
    assertFalse(adapter.editMode)
  }

  @Test
  fun aTappedBookmarkOpensItsUrlAndCloses() {
    val screen = screens.start(BookMarkListActivity::class.java)
    screen.add("a")
    screen.binding.rvBookMark.tap(0)
    idleUntil { WebEventHolder.webLiveData.value != null }
    assertEquals("https://a.test/", WebEventHolder.webLiveData.value!!.url)
    // Outside edit mode, a tap posts the bookmark's URL to WebEventHolder and finishes the screen.
    assertTrue(screen.isFinishing)
  }
}

/*
 * Exercises the txt reader. TxtReaderActivity lists stored books, opens them and copies a picked
 * file into the app. MyHwTxtPlayActivity is started from the intent that loadTxtFile builds on a
 * blank launcher screen. The tests then check its titles, its progress display, its menus, its
 * chapter popup and its text selection. They also check the progress the reader writes back to its
 * book row. Book rows are read and written through the bookItem DAO on the worker thread, and
 * saves are awaited with idleUntil.
 */
package com.quarevex.gullq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.entity.HomeBookItem
import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.MyHwTxtPlayActivity
import com.quarevex.gullq.ui.TxtReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TxtReaderTest {
  @get:Rule val screens = Screens()
  private val app = RuntimeEnvironment.getApplication()
  private val books = MyRoomDatabase.getInstance().bookItemDao()

  /** 1200 characters: a preface, then three chapters of 300 characters each. */
  private fun threeChapters(): File {
    // Counts: 299 preface characters plus a newline make 300, and each chapter has an 8-character
    // heading line plus 291 characters and a newline, also 300. Chapter 2 therefore starts at
    // character 600 of 1200, which is 50%.
    val text = "序".repeat(299) + "\n" + (1..3).joinToString("") { "第${it}章 标题$it\n" + "文".repeat(291) + "\n" }
    // The file name without its extension becomes the book name shown and stored.
    return File(app.filesDir, "三章.txt").apply { writeText(text) }
  }

  /**
   * loadTxtFile builds the reader intent on a blank launcher screen. The optional text extra is
   * added to that intent, as null when absent, before the reader starts from it.
   */
  private fun open(path: String?, item: HomeBookItem? = null, text: String? = null): MyHwTxtPlayActivity {
    val launcher = screens.start(Activity::class.java)
    MyHwTxtPlayActivity.loadTxtFile(launcher, path, item)
    val intent = shadowOf(launcher).nextStartedActivity.putExtra("text", text)
    return screens.start(MyHwTxtPlayActivity::class.java, intent)
  }

  private fun MyHwTxtPlayActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

  @Test
  fun theListOpensABookAndTheActionButtonOrToAddOpensThePicker() {
    val stored = File(app.filesDir, "stored.txt").apply { writeText("第1章 开始\n正文") }
    onWorker { books.insert(HomeBookItem().apply { name = "stored"; filePath = stored.path }) }
    // With toAdd set, the list opens the file picker as soon as it starts.
    val list = screens.start(TxtReaderActivity::class.java, Intent(app, TxtReaderActivity::class.java).putExtra("toAdd", true))
    val rows = list.binding.bookList
    idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
    val picker = shadowOf(list).nextStartedActivityForResult
    assertEquals(TxtReaderActivity.PICK_TXT, picker.requestCode)
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
    assertEquals("text/plain", picker.intent.type)

    rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    // Tapping the stored row opens the reader with that row's file path.
    assertEquals(stored.path, shadowOf(list).nextStartedActivity.getStringExtra("filePath"))

    list.binding.actionButton.performClick()
    val again = shadowOf(list).nextStartedActivityForResult
    assertEquals(TxtReaderActivity.PICK_TXT, again.requestCode)
    val picked = File(app.cacheDir, "picked.txt").apply { writeText("第1章 新书\n内容") }
    // Returning a file URI makes the list copy the file into filesDir/books and then open the
    // reader on the copy.
    shadowOf(list).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    var opened: Intent? = null
    // Keeps the latest started intent until one carries filePath, because the copy finishes in the
    // background.
    idleUntil { shadowOf(list).nextStartedActivity?.also { opened = it }?.hasExtra("filePath") == true }
    val copy = File(opened!!.getStringExtra("filePath")!!)
    assertEquals(File(app.filesDir, "books/picked.txt"), copy)
    assertEquals("第1章 新书\n内容", copy.readText())
  }

  @Test
  fun aFirstOpenShowsTheBookAndCreatesItsRowAReopenRestoresProgress() {
    val file = threeChapters()
    val reader = open(file.path)
    assertEquals("三章", reader.shown(R.id.book_name))
    // Right after the first open, the reader shows no chapter and 0.0%.
    assertEquals("无章节", reader.shown(R.id.chapter_title))
    assertEquals("0.0%", reader.shown(R.id.progress_percent))
    idleUntil { onWorker { books.queryByPath(file.path) }.isNotEmpty() }
    val row = onWorker { books.queryByPath(file.path) }.single()
    assertEquals("三章", row.name)

    // A stored 49.9 comes back shown as 50.0% with chapter 2 as title, and the row is then saved
    // again as 50.
    row.progress = 49.9f
    val again = open(file.path, row)
    idleUntil { again.shown(R.id.progress_percent) == "50.0%" }
    assertEquals("第2章 标题2", again.shown(R.id.chapter_title))
    idleUntil { onWorker { books.queryByPath(file.path) }.single().progress == 50f }
    val third = open(file.path, onWorker { books.queryByPath(file.path) }.single())
    idleUntil { third.shown(R.id.progress_percent) == "50.0%" }
    // Opening again with the existing row adds no second row for the path.
    assertEquals(1, onWorker { books.queryByPath(file.path) }.size)
  }

  @Test
  fun theSeekBarShowsTheChapterThereJumpsAndSavesProgress() {
    val file = threeChapters()
    val reader = open(file.path)
    idleUntil { onWorker { books.queryByPath(file.path) }.isNotEmpty() }
    val seekBar = reader.menuHolder.seekBar
    seekBar.progress = 50
    // fromUser true mimics a drag, which shows the hint for the position under the thumb.
    shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 50, true)
    idleUntil { reader.progressHintView.visibility == View.VISIBLE }
    assertEquals("第2章 标题2", reader.progressHintTitle.text.toString())
    // The hint gives a whole percent, 50%, while the status line shows one decimal, 50.0%.
    assertEquals("50%", reader.progressHintPercent.text.toString())

    // Lifting off the seek bar hides the hint, jumps to that position and saves it.
    seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    assertEquals(View.GONE, reader.progressHintView.visibility)
    assertEquals("50.0%", reader.shown(R.id.progress_percent))
    assertEquals("第2章 标题2", reader.shown(R.id.chapter_title))
    idleUntil { onWorker { books.queryByPath(file.path) }.single().progress == 50f }
  }

  @Test
  fun menusChapterPopupAndSelectionShowAndHide() {
    val reader = open(threeChapters().path)
    val menus = listOf(reader.menuTop, reader.menuBottom, reader.menuCover)
    val middle = reader.readerView.width / 2f
    // A release in the middle of the page opens the top, bottom and cover menus together.
    reader.readerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, middle, 1f, 0))
    assertTrue(menus.all { it.visibility == View.VISIBLE })
    // Pressing the cover closes all three.
    reader.menuCover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    assertTrue(menus.all { it.visibility == View.GONE })

    // 80% falls in chapter 3, which spans characters 900 to 1199 (75% to 100%), so the popup's
    // current index is 2.
    reader.readerView.loadFromProgress(80)
    reader.findViewById<View>(R.id.chapter_button).performClick()
    val popup = reader.chapterListPopup
    assertTrue(popup.isShowing)
    assertEquals(3, popup.adapter.count)
    // Advances the clock 300 ms so the popup's delayed selection of the current chapter runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    assertEquals(2, popup.currentIndex)
    reader.findViewById<View>(R.id.popup_close).performClick()
    assertFalse(popup.isShowing)
    reader.findViewById<View>(R.id.chapter_list_button).performClick()
    assertTrue(popup.isShowing)
    // Picking the first chapter closes the popup and moves the reader to chapter 1.
    popup.listView.performItemClick(null, 0, 0)
    assertFalse(popup.isShowing)
    assertEquals("第1章 标题1", reader.shown(R.id.chapter_title))

    // A long press starts selection, shows the panel and toasts the current chapter title.
    reader.readerView.performLongClick()
    assertEquals(View.VISIBLE, reader.selectionPanel.visibility)
    assertEquals("第1章 标题1", ShadowToast.getTextOfLatestToast())
    reader.readerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, middle, 1f, 0))
    assertEquals(View.GONE, reader.selectionPanel.visibility)
  }

  @Test
  fun aMissingFileShowsTheLoadErrorAndAStringOrAChapterlessFileStillReads() {
    // A path that cannot be read ends with the load error naming that path.
    val missing = open("/missing/book.txt")
    idleUntil { missing.findViewById<View>(R.id.load_error).visibility == View.VISIBLE }
    assertEquals("cannot read /missing/book.txt", missing.shown(R.id.load_error))

    // With no path, the text extra is read directly under the fixed name test with str, and no
    // book row is attached.
    val sample = open(null, text = "一段文字")
    assertEquals("test with str", sample.shown(R.id.book_name))
    assertEquals("一段文字", sample.readerView.text.toString())
    assertNull(sample.bookItem)

    // A file with no chapter headings still shows its full text under the no-chapter title.
    val plain = open(File(app.filesDir, "plain.txt").apply { writeText("没有章节的文字") }.path)
    assertEquals("没有章节的文字", plain.readerView.text.toString())
    assertEquals("无章节", plain.shown(R.id.chapter_title))
  }
}

/*
 * Checks the app's start and its home page under Robolectric with native graphics, so bitmaps
 * drawn in the test hold real pixels for the QR scan. Each test builds its screens through the
 * Screens rule and waits with idleUntil on visible results. The tests cover the guide shown only
 * once, the bookshelf's book and add rows, the tab set read from shared preferences, and scanning
 * along with its camera permission.
 */
package com.quarevex.gullq

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.entity.HomeBookItem
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.GuideActivity
import com.quarevex.gullq.ui.MainActivity
import com.quarevex.gullq.ui.MyHwTxtPlayActivity
import com.quarevex.gullq.ui.TxtReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import qrscan.CaptureActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
  @get:Rule val screens = Screens()
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun theGuideShowsOnTheFirstStartOnly() {
    val guide = screens.start(GuideActivity::class.java)
    assertEquals(3, guide.findViewById<RecyclerView>(R.id.guide_pages).adapter!!.itemCount)
    guide.findViewById<View>(R.id.start_button).performClick()
    assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    // A second start closes itself at once and still leads to MainActivity, so the guide shows
    // only on the first start.
    val again = screens.start(GuideActivity::class.java)
    assertTrue(again.isFinishing)
    assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
  }

  @Test
  fun theShelfOpensABookOrTheTxtListToAdd() {
    // Books are inserted through onWorker before the host starts, so the shelf finds them on its
    // first load.
    onWorker {
      for (name in listOf("A", "B")) {
        MyRoomDatabase.getInstance().bookItemDao().insert(HomeBookItem().apply { this.name = name; filePath = "/books/$name.txt" })
      }
    }
    val host = screens.host()
    val list = host.findViewById<RecyclerView>(R.id.book_list)
    // Two books give three rows: the books at positions 0 and 1, and at 2 a row that opens the TXT
    // list with "toAdd" set.
    idleUntil { list.findViewHolderForAdapterPosition(2) != null }
    assertEquals(3, list.adapter!!.itemCount)
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    val book = shadowOf(host).nextStartedActivity
    assertEquals(MyHwTxtPlayActivity::class.java.name, book.component!!.className)
    // The book row passes the file path of that shelf entry as the "filePath" extra.
    assertEquals(host.homeFragment.getBookListAdapter().mData[0].filePath, book.getStringExtra("filePath"))
    list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
    val add = shadowOf(host).nextStartedActivity
    assertEquals(TxtReaderActivity::class.java.name, add.component!!.className)
    assertTrue(add.getBooleanExtra("toAdd", false))
  }

  private fun tabsShown(host: MainActivity) =
    listOf(R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four).map { host.findViewById<View>(it).visibility == View.VISIBLE }

  @Test
  fun hotSwitchShowsTabsAndTheFirstShownIsSelected() {
    val host = screens.host()
    idleUntil { host.homeFragment.viewModel.selectedTab.value != null }
    // With no stored setting, tabs one, two and four are shown and tab 1 is selected.
    assertEquals(listOf(true, true, false, true), tabsShown(host))
    assertEquals(1, host.homeFragment.viewModel.selectedTab.value)
    assertTrue(host.findViewById<View>(R.id.tab_one).isSelected)

    // commit writes at once, so the next host reads the new setting; that host shows tabs two and
    // four and selects 2, the first tab shown.
    app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putString("HotSwitch", "0111").commit()
    val other = screens.host()
    idleUntil { other.homeFragment.viewModel.selectedTab.value != null }
    assertEquals(listOf(false, true, false, true), tabsShown(other))
    assertEquals(2, other.homeFragment.viewModel.selectedTab.value)
    // Clicking tab four moves the selection away from tab two.
    other.findViewById<View>(R.id.tab_four).performClick()
    assertTrue(other.findViewById<View>(R.id.tab_four).isSelected)
    assertFalse(other.findViewById<View>(R.id.tab_two).isSelected)
    other.findViewById<View>(R.id.txt_button).performClick()
    assertEquals(TxtReaderActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
  }

  private fun cameraSees(text: String?) {
    // Writes the text as a 200 by 200 QR image to files/camera.png; null removes the file instead,
    // so the next scan has no code to read.
    val frame = File(app.filesDir, "camera.png")
    if (text == null) {
      frame.delete()
      return
    }
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
    val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
    // Set bits become black pixels and clear bits become white.
    for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
    frame.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  /** Presses scan and lets the scan screen answer, as the system would hand its result back. */
  private fun scan(host: MainActivity) {
    host.findViewById<View>(R.id.scan_button).performClick()
    val request = shadowOf(host).nextStartedActivityForResult
    // The scan screen is only created, not started or resumed, before its result is read.
    val capture = Robolectric.buildActivity(CaptureActivity::class.java, request.intent).create().get()
    shadowOf(host).receiveResult(request.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
    idleUntil { true }
  }

  @Test
  fun aScannedHttpCodeOpensThePageOtherTextToastsACancelDoesNothing() {
    // The camera permission is granted up front, so scanning starts without asking for it.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val host = screens.host()
    cameraSees("https://scan.test/page")
    scan(host)
    // An http code shows the web fragment and loads exactly the scanned URL.
    assertFalse(host.webFragment.isHidden)
    assertEquals("https://scan.test/page", shadowOf(host.webFragment.binding.webView).lastLoadedUrl)

    cameraSees("plain words")
    scan(host)
    assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast())

    ShadowToast.reset()
    cameraSees(null)
    // After the reset, a scan with no code must leave no toast at all.
    scan(host)
    assertNull(ShadowToast.getTextOfLatestToast())
  }

  @Test
  fun scanAsksForTheCameraFirstAndStartsOnceItIsGranted() {
    val host = screens.host()
    host.findViewById<View>(R.id.scan_button).performClick()
    // Without a prior grant, the click first requests only CAMERA; the scan screen is started for
    // result only after that request is answered.
    assertEquals(listOf(Manifest.permission.CAMERA), answerPermissions(host, grant = true))
    val scanScreen = shadowOf(host).nextStartedActivityForResult
    assertEquals(CaptureActivity::class.java.name, scanScreen.intent.component!!.className)
  }
}

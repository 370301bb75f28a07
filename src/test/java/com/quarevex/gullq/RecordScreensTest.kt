/*
 * Drives the download list and history screens end to end. In the first test, a local HttpServer
 * serves a five-byte file and its URL is fed to the host's WebView download listener, which starts
 * DownloadListActivity; the test then lists, taps and deletes the stored row. The other tests put
 * rows in directly, through downloadHistoryAddTask or the history DAO, and check what the screen
 * lists, finds and deletes. Screens destroys every started screen after each test, and idleUntil
 * runs the main looper while background work finishes.
 */
package com.quarevex.gullq

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.entity.HistoryEntity
import app.listener.home.downloadHistoryAddTask
import com.quarevex.gullq.bean.DownloadBean
import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.home.DownloadListActivity
import com.quarevex.gullq.ui.home.HistoryActivity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {
  @get:Rule val screens = Screens()
  private val app = RuntimeEnvironment.getApplication()

  /**
   * Rows are bound on a later looper pass, so this waits until a holder exists for the position
   * before clicking its itemView.
   */
  private fun View.tapRow(position: Int) {
    val list = findViewById<RecyclerView>(R.id.record_list)
    idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
  }

  @Test
  fun theBrowsersDownloadIsStoredListedAndDeleted() {
    // Port 0 lets the system choose a free port, which is read back from server.address when the
    // URL is built.
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    server.createContext("/files/book.txt") { exchange ->
      exchange.sendResponseHeaders(200, 5)
      exchange.responseBody.use { it.write("hello".toByteArray()) }
    }
    server.start()
    try {
      val url = "http://127.0.0.1:${server.address.port}/files/book.txt"
      val host = screens.host()
      // Calls the listener as the WebView would on a download; the host then starts the list
      // screen, whose intent is picked up on the next line.
      shadowOf(host.webFragment.binding.webView).downloadListener.onDownloadStart(url, "", "", "text/plain", 5)
      val screen = screens.start(DownloadListActivity::class.java, shadowOf(host).nextStartedActivity)
      idleUntil { screen.adapter.itemCount == 1 }
      val stored = screen.adapter.getItem(0)
      // The stored path is the last segment of the URL's path, book.txt, and the size is the 5
      // passed in.
      assertEquals(listOf("book.txt", url, 5L), listOf(stored.path, stored.url, stored.size))
      screen.window.decorView.tapRow(0)
      screen.findViewById<View>(R.id.delete_button).performClick()
      idleUntil { screen.adapter.itemCount == 0 }
      // Checks the database as well as the adapter, so the delete reached storage.
      assertEquals(0, onWorker { MyRoomDatabase.getInstance().downloadDao().getAll() }.size)
    } finally {
      // Stopped in finally so the port is released even when an assertion fails.
      server.stop(0)
    }
  }

  @Test
  fun aDownloadPathWithoutASlashStaysWholeAndANullUrlIsStoredEmpty() {
    val screen = screens.start(DownloadListActivity::class.java)
    // runBlocking lets the task's coroutine code run to completion on the worker thread before the
    // test goes on.
    onWorker { runBlocking { downloadHistoryAddTask(DownloadBean("plain.txt", null, 3), screen) } }
    idleUntil { screen.adapter.itemCount == 1 }
    // A path with no slash is kept whole as plain.txt, and the null URL is stored as an empty
    // string.
    assertEquals(listOf("plain.txt", ""), listOf(screen.adapter.getItem(0).path, screen.adapter.getItem(0).url))
  }

  @Test
  fun historyListsNewestFirstSearchesTitleOrUrlAndDeletes() {
    onWorker {
      val dao = MyRoomDatabase.getInstance().historyDao()
      dao.insertRecord(HistoryEntity(1, "https://a.test/", "Alpha", 1, 0))
      dao.insertRecord(HistoryEntity(2, "https://b.test/beta", "Other", 1, 0))
    }
    val screen = screens.start(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java))
    fun titles() = screen.adapter.mData.map { it.title }
    idleUntil { titles() == listOf("Other", "Alpha") }
    val search = screen.findViewById<EditText>(R.id.search_input)
    // Each keyword comes with the titles it should leave. "beta" matches only Other's URL, and
    // "Alp" matches only the title Alpha. The empty keyword brings back the full list, newest
    // first.
    for ((keyword, found) in listOf("beta" to listOf("Other"), "Alp" to listOf("Alpha"), "" to listOf("Other", "Alpha"))) {
      search.setText(keyword)
      screen.findViewById<View>(R.id.search_button).performClick()
      idleUntil { titles() == found }
    }
    // After the empty search, row 0 is Other, so deleting it leaves only Alpha.
    screen.window.decorView.tapRow(0)
    screen.findViewById<View>(R.id.delete_button).performClick()
    idleUntil { titles() == listOf("Alpha") }
  }
}

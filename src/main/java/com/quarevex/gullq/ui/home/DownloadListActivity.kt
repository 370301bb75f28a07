/*
 * Lists the stored downloads through RecordListActivity, mapping its mark to the entity's selected
 * field and deleting through downloadDeleteTask. A "url" extra starts a download right after the
 * list is requested. The file is saved under files/downloads and is recorded by
 * downloadHistoryAddTask only if the copy succeeds.
 */
package com.quarevex.gullq.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.entity.DownloadEntity
import app.listener.home.downloadDeleteTask
import app.listener.home.downloadHistoryAddTask
import com.quarevex.gullq.R
import com.quarevex.gullq.bean.DownloadBean
import com.quarevex.gullq.room.MyRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.CoroutineUtils
import java.io.File
import java.io.IOException
import java.net.URL

/** The finished downloads; a "url" extra downloads that file first. */
class DownloadListActivity : RecordListActivity<DownloadEntity>() {
  override var DownloadEntity.marked: Boolean
    get() = selected
    set(value) { selected = value }

  /**
   * Each row has three lines: the saved path, the source URL, and the size, such as "2048 B".
   */
  override fun describe(item: DownloadEntity) = "${item.path}\n${item.url}\n${item.size} B"

  override suspend fun delete(selected: List<DownloadEntity>) = downloadDeleteTask(selected, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    findViewById<View>(R.id.search_bar).visibility = View.GONE
    loadDownloads()
    intent.getStringExtra("url")?.let { download(it) }
  }

  fun loadDownloads() {
    show { MyRoomDatabase.getInstance().downloadDao().getAll() }
  }

  /** Saves the file into the app's downloads folder, then stores it in the list. */
  fun download(url: String) {
    lifecycleScope.launch(Dispatchers.IO) {
      val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
      val file = File(File(filesDir, "downloads"), name)
      try {
        file.parentFile!!.mkdirs()
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
      } catch (e: IOException) {
        // A malformed URL throws MalformedURLException, which is an IOException, so it also lands
        // here; the return skips recording an entry.
        withContext(Dispatchers.Main) { CoroutineUtils.showToast(this@DownloadListActivity, "下载失败") }
        return@launch
      }
      downloadHistoryAddTask(DownloadBean(file.path, url, file.length()), this@DownloadListActivity)
    }
  }
}

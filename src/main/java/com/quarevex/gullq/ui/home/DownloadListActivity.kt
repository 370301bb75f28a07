package com.quarevex.gullq.ui.home

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.entity.DownloadEntity
import app.listener.home.downloadDeleteTask
import app.listener.home.downloadHistoryAddTask
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder
import com.quarevex.gullq.bean.DownloadBean
import com.quarevex.gullq.room.MyRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.CoroutineUtils
import java.io.File
import java.io.IOException
import java.net.URL

/** The finished downloads; a "url" extra downloads that file first. A tap selects a row. */
class DownloadListActivity : ComponentActivity() {
  val adapter = object : BaseQuickAdapter<DownloadEntity, BaseViewHolder>(R.layout.item_text, null) {
    override fun convert(holder: BaseViewHolder, item: DownloadEntity) {
      holder.text().text = "${if (item.selected) "☑ " else ""}${item.path}\n${item.url}\n${item.size} B"
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_record_list)
    findViewById<View>(R.id.search_bar).visibility = View.GONE
    val list = findViewById<RecyclerView>(R.id.record_list)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    adapter.setOnItemClickListener { _, _, i ->
      adapter.getItem(i).selected = !adapter.getItem(i).selected
      adapter.notifyItemChanged(i)
    }
    findViewById<View>(R.id.delete_button).setOnClickListener {
      val selected = adapter.mData.filter { it.selected }
      lifecycleScope.launch(Dispatchers.IO) { downloadDeleteTask(selected, this@DownloadListActivity) }
    }
    loadDownloads()
    intent.getStringExtra("url")?.let { download(it) }
  }

  fun loadDownloads() {
    lifecycleScope.launch(Dispatchers.IO) {
      val downloads = MyRoomDatabase.getInstance().downloadDao().getAll()
      withContext(Dispatchers.Main) { adapter.i(downloads) }
    }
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
        withContext(Dispatchers.Main) { CoroutineUtils.showToast(this@DownloadListActivity, "下载失败") }
        return@launch
      }
      downloadHistoryAddTask(DownloadBean(file.path, url, file.length()), this@DownloadListActivity)
    }
  }
}

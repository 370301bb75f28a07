package com.quarevex.gullq.ui.home

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.entity.HistoryEntity
import app.listener.home.historyDeleteTask
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder
import com.quarevex.gullq.room.MyRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The pages visited in the browser, newest first, with a search by title or url. A tap selects a row. */
class HistoryActivity : ComponentActivity() {
  val adapter = object : BaseQuickAdapter<HistoryEntity, BaseViewHolder>(R.layout.item_text, null) {
    override fun convert(holder: BaseViewHolder, item: HistoryEntity) {
      holder.text().text = "${if (item.select) "☑ " else ""}${item.title}\n${item.url}"
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_record_list)
    val list = findViewById<RecyclerView>(R.id.record_list)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    adapter.setOnItemClickListener { _, _, i ->
      adapter.getItem(i).select = !adapter.getItem(i).select
      adapter.notifyItemChanged(i)
    }
    val searchInput = findViewById<EditText>(R.id.search_input)
    findViewById<View>(R.id.search_button).setOnClickListener {
      show { MyRoomDatabase.getInstance().historyDao().searchRecords(searchInput.text.toString(), WebViewFragment.HISTORY_TYPE) }
    }
    findViewById<View>(R.id.delete_button).setOnClickListener {
      val selected = ArrayList(adapter.mData.filter { it.select })
      lifecycleScope.launch(Dispatchers.IO) { historyDeleteTask(selected, this@HistoryActivity) }
    }
    loadHistory()
  }

  fun loadHistory() {
    show { MyRoomDatabase.getInstance().historyDao().getRecordsByType(WebViewFragment.HISTORY_TYPE) }
  }

  private fun show(query: () -> List<HistoryEntity>) {
    lifecycleScope.launch(Dispatchers.IO) {
      val records = query()
      withContext(Dispatchers.Main) { adapter.i(records) }
    }
  }
}

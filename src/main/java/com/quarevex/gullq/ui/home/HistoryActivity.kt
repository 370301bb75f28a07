/*
 * Lists the browser's history rows through RecordListActivity, using the entity's select field as
 * the mark and historyDeleteTask to remove rows. The search button replaces the rows with the
 * DAO's search results for the typed text, limited to WebViewFragment.HISTORY_TYPE like the first
 * load.
 */
package com.quarevex.gullq.ui.home

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.entity.HistoryEntity
import app.listener.home.historyDeleteTask
import com.quarevex.gullq.R
import com.quarevex.gullq.room.MyRoomDatabase

/** The pages visited in the browser, newest first, with a search by title or url. */
class HistoryActivity : RecordListActivity<HistoryEntity>() {
  override var HistoryEntity.marked: Boolean
    get() = select
    set(value) { select = value }

  override fun describe(item: HistoryEntity) = "${item.title}\n${item.url}"

  /**
   * The selection is copied into an ArrayList before it is handed to the task.
   */
  override suspend fun delete(selected: List<HistoryEntity>) = historyDeleteTask(ArrayList(selected), this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val searchInput = findViewById<EditText>(R.id.search_input)
    findViewById<View>(R.id.search_button).setOnClickListener {
      show { MyRoomDatabase.getInstance().historyDao().searchRecords(searchInput.text.toString(), WebViewFragment.HISTORY_TYPE) }
    }
    loadHistory()
  }

  fun loadHistory() {
    show { MyRoomDatabase.getInstance().historyDao().getRecordsByType(WebViewFragment.HISTORY_TYPE) }
  }
}

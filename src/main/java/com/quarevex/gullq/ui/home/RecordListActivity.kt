/*
 * Base class for list screens of stored rows. Subclasses supply the mark flag, the row text and
 * the delete, and fill the list through show. A tap flips the row's mark and redraws that row, and
 * the delete button hands the marked rows to delete on IO.
 */
package com.quarevex.gullq.ui.home

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A stored list where a tap selects a row and the delete button removes the selection. */
abstract class RecordListActivity<T> : ComponentActivity() {
  val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_text, null) {
    override fun convert(holder: BaseViewHolder, item: T) {
      // A marked row reads "☑ " followed by its text; an unmarked row shows just its text.
      holder.text().text = (if (item.marked) "☑ " else "") + describe(item)
    }
  }

  /**
   * An extension property, so each subclass can map the mark onto its own entity field.
   */
  abstract var T.marked: Boolean

  abstract fun describe(item: T): String

  abstract suspend fun delete(selected: List<T>)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_record_list)
    val list = findViewById<RecyclerView>(R.id.record_list)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    adapter.setOnItemClickListener { _, _, i ->
      adapter.getItem(i).marked = !adapter.getItem(i).marked
      adapter.notifyItemChanged(i)
    }
    findViewById<View>(R.id.delete_button).setOnClickListener {
      // The selection is taken on the UI thread before the launch, so taps made while the delete
      // runs don't change what is deleted.
      val selected = adapter.mData.filter { it.marked }
      lifecycleScope.launch(Dispatchers.IO) { delete(selected) }
    }
  }

  /** Runs the query off the UI thread and shows its rows. */
  fun show(query: () -> List<T>) {
    lifecycleScope.launch(Dispatchers.IO) {
      val rows = query()
      withContext(Dispatchers.Main) { adapter.setNewData(rows) }
    }
  }
}

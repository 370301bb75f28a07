/*
 * Shows a four-column grid built in code, one cell per entry of the tools string array, each bound
 * by setting the holder's text to that entry. Taps go to a listener that is given this activity.
 */
package com.quarevex.gullq.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ToolsItemClickListener
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder

/** The tools grid. */
class ToolsActivity : ComponentActivity() {
  /**
   * Assigned in onCreate; reading it before then throws, as with any unset lateinit property.
   */
  lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val grid = RecyclerView(this)
    grid.layoutManager = GridLayoutManager(this, 4)
    adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
      R.layout.item_tool, resources.getStringArray(R.array.tools).toList()
    ) {
      override fun convert(holder: BaseViewHolder, item: String) {
        holder.text().text = item
      }
    }
    adapter.setOnItemClickListener(ToolsItemClickListener(this))
    grid.adapter = adapter
    setContentView(grid)
  }
}

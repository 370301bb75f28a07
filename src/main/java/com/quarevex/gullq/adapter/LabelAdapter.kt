/*
 * Each row shows one label. A row is drawn blue with white text when its label's index in mData
 * equals selectedPosition, and white with black text otherwise.
 */
package com.quarevex.gullq.adapter

import android.graphics.Color
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder

/** The bookmark labels; the selected one is highlighted. */
class LabelAdapter(labels: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, labels) {
  var selectedPosition = 0

  override fun convert(holder: BaseViewHolder, item: String) {
    holder.text().text = item
    // The index comes from indexOf, so duplicate labels all take the first copy's index. For
    // ["A","B","A"] with selectedPosition 2, no row is highlighted.
    val selected = mData.indexOf(item) == selectedPosition
    holder.text().setBackgroundColor(if (selected) Color.rgb(0x1E, 0x88, 0xE5) else Color.WHITE)
    holder.text().setTextColor(if (selected) Color.WHITE else Color.BLACK)
  }
}

package com.quarevex.gullq.adapter

import app.entity.BookMark
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder

/** Bookmarks by title and url; in edit mode each row shows whether it is selected. */
class CollectionAdapter : BaseQuickAdapter<BookMark, BaseViewHolder>(R.layout.item_text, null) {
  var editMode = false

  override fun convert(holder: BaseViewHolder, item: BookMark) {
    val mark = if (!editMode) "" else if (item.selected) "☑ " else "☐ "
    holder.text().text = "$mark${item.title}\n${item.url}"
  }
}

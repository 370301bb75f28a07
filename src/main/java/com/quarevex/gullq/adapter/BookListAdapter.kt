package com.quarevex.gullq.adapter

import app.entity.HomeBookItem
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder

/** Books by name with their progress; an item with no path is the "add" entry. */
class BookListAdapter : BaseQuickAdapter<HomeBookItem, BaseViewHolder>(R.layout.item_text, null) {
  override fun convert(holder: BaseViewHolder, item: HomeBookItem) {
    holder.text().text = if (item.filePath == null) "+ 添加" else "${item.name} ${item.progress}%"
  }
}

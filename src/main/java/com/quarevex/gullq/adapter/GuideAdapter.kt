package com.quarevex.gullq.adapter

import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder

/** The guide's pages, one text each. */
class GuideAdapter(pages: List<String>, val listener: GuideItemListener) :
  BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, pages) {

  /** Receives the guide's item callbacks. */
  interface GuideItemListener

  override fun convert(holder: BaseViewHolder, item: String) {
    holder.text().text = item
  }
}

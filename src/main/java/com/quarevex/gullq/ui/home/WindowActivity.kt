/*
 * Shows at most one window row, the value of WebEventHolder.currentUrl, in a plain text list. The
 * four buttons only call actions built from the view model, and WindowActionObserver, given this
 * activity, watches the view model's action LiveData. The binding is created directly from a
 * window_conversion layout inflated without a parent.
 */
package com.quarevex.gullq.ui.home

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.home.WindowActionObserver
import app.listener.home.WindowReadyAction
import app.listener.home.WindowStateAction2
import app.listener.home.WindowStateAction3
import app.listener.home.WindowStateAction4
import app.web.WebEventHolder
import com.quarevex.gullq.R
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseViewHolder
import com.quarevex.gullq.databinding.WindowConversionBinding
import com.quarevex.gullq.databinding.WindowConversionBindingImpl
import com.svkj.basemvvm.base.BaseActivity

/** The open windows: the page that the browser page shows, if any. */
class WindowActivity : BaseActivity<WindowViewModel, WindowConversionBinding>() {
  val windows = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
      holder.text().text = item
    }
  }

  override fun createBinding(inflater: LayoutInflater): WindowConversionBinding =
    WindowConversionBindingImpl(null, inflater.inflate(R.layout.window_conversion, null))

  override fun initView() {
    binding.rvMain.layoutManager = LinearLayoutManager(this)
    binding.rvMain.adapter = windows
    findViewById<View>(R.id.window_home).setOnClickListener { WindowReadyAction(viewModel).call() }
    findViewById<View>(R.id.window_close).setOnClickListener { WindowStateAction2(viewModel).call() }
    findViewById<View>(R.id.window_delete).setOnClickListener { WindowStateAction3(viewModel).call() }
    findViewById<View>(R.id.window_more).setOnClickListener { WindowStateAction4(viewModel).call() }
    viewModel.action.observe(this, WindowActionObserver(this))
    showWindows()
  }

  /**
   * initView calls this once; it reads currentUrl at call time and does not observe it.
   */
  fun showWindows() {
    windows.setNewData(listOfNotNull(WebEventHolder.currentUrl.value?.takeIf { it.isNotEmpty() }))
  }
}

/*
 * Runs the in-app browser on the bound WebView with JavaScript turned on. load sets the url field,
 * the input text and WebEventHolder.currentUrl before loading the page, and when currentUrl later
 * turns null the page is cleared to about:blank. Each title the page reports writes a history row
 * on IO. Downloads are handed to DownloadListActivity through its "url" extra.
 */
package com.quarevex.gullq.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.entity.HistoryEntity
import app.listener.home.WebViewClientImpl
import app.listener.home.webViewInitTask
import app.web.WebEventHolder
import com.quarevex.gullq.databinding.FragmentWebViewBinding
import com.quarevex.gullq.room.MyRoomDatabase
import com.svkj.basemvvm.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The browser page. Each page that loads is recorded in the history. */
class WebViewFragment : BaseFragment<ViewModel, FragmentWebViewBinding>() {
  var url = ""

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
    FragmentWebViewBinding.inflate(inflater, container)

  override fun initView() {
    val webView = binding.webView
    webView.settings.javaScriptEnabled = true
    webView.webViewClient = WebViewClientImpl(this)
    webView.webChromeClient = object : WebChromeClient() {
      override fun onReceivedTitle(view: WebView, title: String?) {
        // The row uses the WebView's current URL, not the url field, so pages reached through
        // links are recorded as well.
        record(view.url, title)
      }
    }
    webView.setDownloadListener { downloadUrl, _, _, _, _ ->
      startActivity(Intent(requireContext(), DownloadListActivity::class.java).putExtra("url", downloadUrl))
    }
    binding.goButton.setOnClickListener { load(binding.urlInput.text.toString()) }
    lifecycleScope.launch { webViewInitTask() }
    WebEventHolder.currentUrl.observe(viewLifecycleOwner) { current ->
      if (current == null && url.isNotEmpty()) {
        // Clearing url first means later nulls find it empty and skip the reset.
        url = ""
        binding.urlInput.setText("")
        webView.loadUrl("about:blank")
      }
    }
  }

  fun load(target: String) {
    url = target
    binding.urlInput.setText(target)
    // This value is set before loadUrl and is not null, so the observer leaves the page alone.
    WebEventHolder.currentUrl.value = target
    binding.webView.loadUrl(target)
  }

  private fun record(pageUrl: String?, title: String?) {
    val entry = HistoryEntity(System.currentTimeMillis(), pageUrl, title, HISTORY_TYPE, 0)
    lifecycleScope.launch(Dispatchers.IO) { MyRoomDatabase.getInstance().historyDao().insertRecord(entry) }
  }

  companion object {
    /** The record type of pages visited in the browser. */
    const val HISTORY_TYPE = 1
  }
}

/*
 * Loads the "url" extra into a WebView whose client and back-button listener are both given this
 * activity. System back walks the page history before it leaves the screen.
 */
package com.quarevex.gullq.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.listener.WebViewBackClickListener
import app.listener.WebViewUrlClient
import com.quarevex.gullq.R

/** An in-app page for the "url" extra; its links stay inside. */
class WebViewActivity : ComponentActivity() {
  lateinit var webView: WebView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_web_view)
    webView = findViewById(R.id.web_view)
    webView.webViewClient = WebViewUrlClient(this)
    findViewById<View>(R.id.back_button).setOnClickListener(WebViewBackClickListener(this))
    // Without the extra, an empty string is loaded rather than null.
    webView.loadUrl(intent.getStringExtra("url") ?: "")
  }

  @Deprecated("Back goes back in the page first.")
  override fun onBackPressed() {
    if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
  }
}

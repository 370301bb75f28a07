/*
 * Checks the web pages. A WebBean posted to WebEventHolder makes the host show its web fragment
 * and load the URL. That fragment's WebViewClient follows http links itself and publishes the new
 * address. It hands other schemes to the system as ACTION_VIEW. Each received title is recorded as
 * a history row. Certificate errors cancel the load. The separate WebViewActivity keeps links in
 * its own view and goes back before finishing.
 */
package com.quarevex.gullq

import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import app.web.WebEventHolder
import com.quarevex.gullq.bean.WebBean
import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.WebViewActivity
import com.quarevex.gullq.ui.home.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {
  @get:Rule val screens = Screens()

  /**
   * A fake main-frame GET with a user gesture, enough for shouldOverrideUrlLoading to read the
   * URL.
   */
  private fun link(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
  }

  @Test
  fun thePageFollowsHttpLinksSendsOtherSchemesOutAndRecordsHistory() {
    val host = screens.host()
    WebEventHolder.webLiveData.value = WebBean("", "https://a.test/", 1)
    val page = host.webFragment
    val webView = page.binding.webView
    assertFalse(page.isHidden)
    assertEquals("https://a.test/", shadowOf(webView).lastLoadedUrl)

    val client = shadowOf(webView).webViewClient
    // True means the fragment handles the link itself. It loads the link in the same view and
    // publishes it as currentUrl, which the address field and page.url follow.
    assertTrue(client.shouldOverrideUrlLoading(webView, link("https://b.test/next")))
    idleUntil { WebEventHolder.currentUrl.value == "https://b.test/next" }
    assertEquals("https://b.test/next", page.url)
    assertEquals("https://b.test/next", page.binding.urlInput.text.toString())
    assertEquals("https://b.test/next", shadowOf(webView).lastLoadedUrl)

    // A tel: link is also consumed but leaves through an ACTION_VIEW intent, and the page's URL
    // stays unchanged.
    assertTrue(client.shouldOverrideUrlLoading(webView, link("tel:123")))
    val out = shadowOf(host).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, out.action)
    assertEquals("tel:123", out.dataString)
    assertEquals("https://b.test/next", page.url)

    // The title callback stores a history row of HISTORY_TYPE pairing this title with the current
    // URL; the write happens in the background, hence the wait.
    shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Next page")
    idleUntil {
      onWorker { MyRoomDatabase.getInstance().historyDao().getRecordsByType(WebViewFragment.HISTORY_TYPE) }
        .any { it.title == "Next page" && it.url == "https://b.test/next" }
    }
  }

  @Test
  fun certificateErrorsCancelTheLoad() {
    val host = screens.host()
    val webView = host.webFragment.binding.webView
    var cancelled = false
    // Only cancel is overridden, to record that the client refused the page.
    val handler = object : SslErrorHandler() {
      override fun cancel() {
        cancelled = true
      }
    }
    shadowOf(webView).webViewClient.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, "https://bad.test/"))
    assertTrue(cancelled)
  }

  @Test
  fun theInAppPageKeepsLinksInsideAndGoesBack() {
    val host = screens.host()
    // The typed address plus the page button starts WebViewActivity with that URL.
    host.findViewById<android.widget.EditText>(R.id.home_url_input).setText("https://in.test/")
    host.findViewById<View>(R.id.page_button).performClick()
    val page = screens.start(WebViewActivity::class.java, shadowOf(host).nextStartedActivity)
    assertEquals("https://in.test/", shadowOf(page.webView).lastLoadedUrl)
    // The String overload also returns true and loads the link in the same view.
    assertTrue(shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, "https://in.test/two"))
    assertEquals("https://in.test/two", shadowOf(page.webView).lastLoadedUrl)
    // While the view can go back, the back button goes back once and keeps the screen; once it
    // cannot, the button finishes the screen.
    shadowOf(page.webView).setCanGoBack(true)
    page.findViewById<View>(R.id.back_button).performClick()
    assertEquals(1, shadowOf(page.webView).goBackInvocations)
    assertFalse(page.isFinishing)
    shadowOf(page.webView).setCanGoBack(false)
    page.findViewById<View>(R.id.back_button).performClick()
    assertTrue(page.isFinishing)
  }
}

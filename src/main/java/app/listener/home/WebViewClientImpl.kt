/*
 * Routes WebView navigation for WebViewFragment. http and https links load in the same WebView,
 * with fragment.url and WebEventHolder.currentUrl updated to match. Any other scheme goes to the
 * system as an ACTION_VIEW intent. Both shouldOverrideUrlLoading overloads return true, except for
 * a null string url, so the WebView never loads a link by itself. Any SSL error cancels the load.
 */
package app.listener.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quarevex.gullq.ui.home.WebViewFragment
import app.web.WebEventHolder

class WebViewClientImpl(
    private val fragment: WebViewFragment
) : WebViewClient() {

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val requestUrl = request?.url?.toString()
        // A missing request or an empty URL is swallowed, because returning true stops the WebView
        // from loading anything.
        if (request == null || requestUrl.isNullOrEmpty()) return true
        val loadUrl = request.url.toString()
        try {
            if (!loadUrl.startsWith("http://") && !loadUrl.startsWith("https://")) {
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(loadUrl)))
                return true
            }
        } catch (e: Exception) {
            return true
        }
        fragment.url = loadUrl
        fragment.binding.urlInput.setText(loadUrl)
        WebEventHolder.currentUrl.postValue(fragment.url)
        view?.loadUrl(loadUrl)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, weburl: String?): Boolean {
        if (weburl == null) return false
        try {
            if (!weburl.startsWith("http://") && !weburl.startsWith("https://")) {
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(weburl)))
                return true
            }
        } catch (e: Exception) {
            return true
        }
        fragment.url = weburl
        WebEventHolder.currentUrl.postValue(weburl)
        view.loadUrl(weburl)
        return true
    }
}

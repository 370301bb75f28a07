package app.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevex.gullq.ui.WebViewActivity;

// 自定义 WebViewClient 类实现重写 shouldOverrideUrlLoading() 方法
public class WebViewUrlClient extends WebViewClient {
    public WebViewUrlClient(WebViewActivity activity) {

    }
    /**
     * Every link loads in this same WebView and is never handed to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String request) {
        // 调用 loadUrl() 方法为 WebView 加载新的网页
        view.loadUrl(request);
        // 返回 true，表示已经处理请求，不需要其他程序处理
        return true;
    }
}

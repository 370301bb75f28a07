/*
 * Click listener that makes the button act like the back key by calling the web view activity's
 * onBackPressed.
 */
package app.listener;

import android.view.View;

import com.quarevex.gullq.ui.WebViewActivity;

public final class WebViewBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public WebViewBackClickListener(WebViewActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v){
        activity.onBackPressed();
    }
}

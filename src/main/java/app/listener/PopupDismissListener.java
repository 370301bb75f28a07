/*
 * Click listener that closes the chapter list popup if it is open; clicking while it is closed
 * does nothing.
 */
package app.listener;

import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

/**
 * 弹窗关闭按钮逻辑
 */
public class PopupDismissListener implements View.OnClickListener {

    public final MyHwTxtPlayActivity activity;
    public PopupDismissListener(MyHwTxtPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.chapterListPopup.isShowing()) activity.chapterListPopup.dismiss();
    }
}

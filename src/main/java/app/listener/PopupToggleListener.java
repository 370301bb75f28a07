/*
 * Same toggle as PopupToggleClickListener, with the refresh written inline: a null popup ignores
 * the click, a closed popup opens as a drop-down under popupAnchor, and an open one is dismissed.
 */
package app.listener;

import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

/**
 * 封装目录弹窗的显示与刷新选中项
 */
public class PopupToggleListener implements View.OnClickListener {

    public final MyHwTxtPlayActivity activity;
    public PopupToggleListener(MyHwTxtPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.chapterListPopup == null) return;
        if (!activity.chapterListPopup.isShowing()) {
            activity.chapterListPopup.showAsDropDown(activity.popupAnchor);
            // Runs 300 ms after showing; with no current chapter, currentIndex keeps its old value
            // and the list is not redrawn.
            activity.handler.postDelayed(() -> {
                var chapter = activity.readerView.getCurrentChapter();
                if (chapter != null) {
                    activity.chapterListPopup.currentIndex = chapter.getIndex();
                    activity.chapterListPopup.adapter.notifyDataSetChanged();
                }
            }, 300);
        } else {
            activity.chapterListPopup.dismiss();
        }
    }
}

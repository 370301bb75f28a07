/*
 * Marks the reader's current chapter as selected in the chapter list popup and redraws the list;
 * with no current chapter, nothing changes.
 */
package app.listener;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class PopupRefreshRunnable implements Runnable {
    public final MyHwTxtPlayActivity activity;
    public PopupRefreshRunnable(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public void run() {
        var chapter = activity.readerView.getCurrentChapter();
        if (chapter != null) {
            activity.chapterListPopup.currentIndex = chapter.getIndex();
            activity.chapterListPopup.adapter.notifyDataSetChanged();
        }
    }
}

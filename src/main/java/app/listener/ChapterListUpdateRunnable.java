/*
 * Hands a loaded chapter list to the reader activity's adapter, then fires the action button once
 * if a click was requested for after loading.
 */
package app.listener;

import com.quarevex.gullq.ui.TxtReaderActivity;

import java.util.List;

public final class ChapterListUpdateRunnable implements Runnable {
    public final TxtReaderActivity activity;
    public final List items;
    public ChapterListUpdateRunnable(TxtReaderActivity activity, List items){
        this.activity = activity;
        this.items = items;
    }
    @Override
    public final void run() {
        activity.getAdapter().setNewData(items);
        if (activity.clickAfterLoad) {
            activity.binding.actionButton.performClick();
            // Cleared after the click so later list updates do not click again.
            activity.clickAfterLoad = false;
        }
    }
}

/*
 * Receives the result of loading a text file into the reader view; nothing happens once the
 * activity is destroyed. On success it shows the book name and finishes setup, and on failure it
 * shows the error.
 */
package app.listener;

import android.text.TextUtils;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ChapterLoadCallback implements ILoadListener {
    public final MyHwTxtPlayActivity activity;
    public ChapterLoadCallback(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public void onSuccess() {
        if (!activity.destroyed) {
            // Takes the file name from the reader context only when no book name was set.
            if (TextUtils.isEmpty(activity.bookName)) {
                activity.bookName = activity.readerView.getTxtReaderContext().getFileMsg().FileName;
            }
            activity.showBookName(activity.bookName);
            activity.afterLoadSuccess();
        }
    }

    @Override public void onFail(TxtMsg e) {
        if (!activity.destroyed) {
            // The error display is posted to the UI thread; the text is the TxtMsg's string form,
            // or "null" for a null message.
            activity.runOnUiThread(() -> activity.showLoadError(e + ""));
        }
    }

    @Override public void onMessage(String txt) { }
}

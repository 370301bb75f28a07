/*
 * Starts loading the reader: the file at filePath when the activity holds no text string,
 * otherwise that text, each with its own load callback.
 */
package app.listener;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ChapterLoadRunnable implements Runnable {
    public final MyHwTxtPlayActivity activity;
    public ChapterLoadRunnable(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public void run() {
        var text = activity.text;
        if (text == null) {
            TxtReaderView reader = activity.readerView;
            String filePath = activity.filePath;
            ChapterLoadCallback callback = new ChapterLoadCallback(activity);
            // Posted to the reader view, so the load starts on the UI thread after work already
            // queued there; the text path instead uses SampleLoadCallback.
            reader.post(() -> reader.loadTxtFile(filePath, callback));
        } else {
            TxtReaderView reader = activity.readerView;
            SampleLoadCallback callback = new SampleLoadCallback(activity);
            reader.post(() -> reader.loadText(text, callback));
        }
    }
}

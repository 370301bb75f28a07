/*
 * On each page change, updates the percent label, saves progress in the background, moves the seek
 * bar and shows the current chapter title.
 */
package app.listener;

import com.bifan.txtreaderlib.interfaces.IPageChangeListener;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ReaderProgressListener implements IPageChangeListener {
    public final MyHwTxtPlayActivity activity;
    public ReaderProgressListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override
    public void onCurrentPage(float progress) {
        // progress is treated as a fraction scaled to thousandths: 0.4567 gives 456, shown as
        // "45.6%" and saved as 45.6.
        int progressInt = (int) (progress * 1000);
        activity.progressPercentView.setText(progressInt / 10f + "%");

        activity.executor.execute(new ProgressSaveRunnable(this, progressInt));
        // The seek bar works in hundredths, so the same page sets it to 45.
        activity.menuHolder.seekBar.setProgress((int) (progress * 100));

        var chapter = activity.readerView.getCurrentChapter();
        if (chapter != null) {
            activity.chapterTitleView.setText(("" + chapter.getTitle()).trim());
        } else {
            // Shown when the reader has no current chapter.
            activity.chapterTitleView.setText("无章节");
        }
    }

}

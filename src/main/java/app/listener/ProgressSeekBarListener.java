/*
 * While the user drags the seek bar, shows the chapter found at that progress, with its start as a
 * percent of all characters; stopping the drag hides the hint.
 */
package app.listener;

import android.widget.SeekBar;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

/**
 * 封装拖动进度条时的章节进度显示逻辑
 */
public class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final MyHwTxtPlayActivity activity;
    public ProgressSeekBarListener(MyHwTxtPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes set in code, such as ReaderProgressListener moving the bar, are ignored.
        if (!fromUser) return;
        // Posted to the handler; skipped if the reader or popup is null or no chapter matches this
        // progress.
        activity.handler.post(() -> {
            var reader = activity.readerView;
            if (reader == null || activity.chapterListPopup == null) return;
            var chapter = reader.getChapterFromProgress(progress);
            if (chapter == null) return;
            // Ratio capped at 1, so 30 / 120 shows 25%. When allCharNum is 0 the ratio is infinite and
            // shows 100%.
            float percent = (float) chapter.getStartIndex() / activity.chapterListPopup.allCharNum;
            if (percent > 1) percent = 1;
            activity.showViews(activity.progressHintView);

            activity.progressHintTitle.setText(chapter.getTitle());
            // Truncates rather than rounds, so a ratio of 0.257 shows 25%.
            activity.progressHintPercent.setText((int)(percent * 100) + "%");
        });
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.hideViews(activity.progressHintView);
    }
}

/*
 * When a touch on the view ends with ACTION_UP, jumps the reader to the seek bar's progress and
 * hides the progress hint. It returns false, so the view still handles each touch itself.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ProgressTouchListener implements View.OnTouchListener {
    public final MyHwTxtPlayActivity activity;
    public ProgressTouchListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            activity.readerView.loadFromProgress(activity.menuHolder.seekBar.getProgress());
            activity.hideViews(activity.progressHintView);
        }
        return false;
    }
}

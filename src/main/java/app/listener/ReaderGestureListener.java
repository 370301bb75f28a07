package app.listener;

import android.view.View;

import com.bifan.txtreaderlib.interfaces.ICenterAreaClickListener;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ReaderGestureListener implements ICenterAreaClickListener {
    public final MyHwTxtPlayActivity activity;
    public ReaderGestureListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    /**
     * onCenterClick() always clicks the menu button and consumes the gesture.
     */
    @Override
    public boolean onCenterClick(float v) {
        activity.menuButton.performClick();
        return true;
    }

    /**
     * onOutSideCenterClick() consumes the gesture only while the bottom menu is visible.
     */
    @Override
    public boolean onOutSideCenterClick(float v) {
        if (activity.menuBottom.getVisibility() == View.VISIBLE) {
            activity.menuButton.performClick();
            return true;
        }
        return false;
    }
}

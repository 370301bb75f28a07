package app.listener;

import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ReaderGestureListener implements l.e.a.b.a {
    public final MyHwTxtPlayActivity activity;
    public ReaderGestureListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    /**
     * a() always clicks the menu button and consumes the gesture.
     */
    @Override
    public boolean a(float v) {
        activity.menuButton.performClick();
        return true;
    }

    /**
     * b() consumes the gesture only while the bottom menu is visible.
     */
    @Override
    public boolean b(float v) {
        if (activity.menuBottom.getVisibility() == View.VISIBLE) {
            activity.menuButton.performClick();
            return true;
        }
        return false;
    }
}

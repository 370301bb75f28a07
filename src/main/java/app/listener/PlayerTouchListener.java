/*
 * On any touch, hides the top and bottom menus, the menu cover and the progress hint, and returns
 * true so the touched view gets no further handling.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class PlayerTouchListener implements View.OnTouchListener {
    public final MyHwTxtPlayActivity activity;
    public PlayerTouchListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public boolean onTouch(View v, MotionEvent e) {
        activity.hideViews(activity.menuTop, activity.menuBottom, activity.menuCover, activity.progressHintView);
        return true;
    }
}

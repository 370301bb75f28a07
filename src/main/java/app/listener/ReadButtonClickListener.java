/*
 * Opens the reading menu by showing the top and bottom menus and the menu cover;
 * PlayerTouchListener hides them again.
 */
package app.listener;

import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ReadButtonClickListener implements View.OnClickListener {
    public final MyHwTxtPlayActivity activity;
    public ReadButtonClickListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        activity.showViews(activity.menuTop, activity.menuBottom, activity.menuCover);
    }
}

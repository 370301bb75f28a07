/*
 * Toggles the chapter list popup under its anchor. Opening it schedules PopupRefreshRunnable 300
 * ms later to highlight the current chapter; a null popup makes the click do nothing.
 */
package app.listener;

import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public final class PopupToggleClickListener implements View.OnClickListener {
    public final MyHwTxtPlayActivity activity;
    public PopupToggleClickListener(MyHwTxtPlayActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        var act = activity;
        var win = act.chapterListPopup;
        if (win != null) {
            if (!win.isShowing()) {
                win.showAsDropDown(act.popupAnchor);
                act.handler.postDelayed(new PopupRefreshRunnable(act), 300);
            } else {
                win.dismiss();
            }
        }
    }
}

/*
 * Slider listener for the reader view that drives the selection panel's visibility through the
 * activity's show and hide helpers, toasting any message it gets; the TxtChar variant is left
 * empty.
 */
package app.listener;

import com.bifan.txtreaderlib.bean.TxtChar;
import com.bifan.txtreaderlib.interfaces.ISliderListener;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class PlaybackStateListener implements ISliderListener {
    public final MyHwTxtPlayActivity activity;
    public PlaybackStateListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override
    public void onShowSlider(TxtChar txtChar) { }

    /**
     * A message also shows the selection panel, and onReleaseSlider() hides it again.
     */
    @Override
    public void onShowSlider(String msg) {
        activity.toast(msg);
        activity.showViews(activity.selectionPanel);
    }

    @Override
    public void onReleaseSlider() {
        activity.hideViews(activity.selectionPanel);
    }
}

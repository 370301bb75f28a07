package app.listener;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class PlaybackStateListener implements l.e.a.b.h_2 {
    public final MyHwTxtPlayActivity activity;
    public PlaybackStateListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override
    public void c(l.e.a.a.i_2 state) { }

    /**
     * A message also shows the selection panel, and a() hides it again.
     */
    @Override
    public void b(String msg) {
        activity.toast(msg);
        activity.showViews(activity.selectionPanel);
    }

    @Override
    public void a() {
        activity.hideViews(activity.selectionPanel);
    }
}

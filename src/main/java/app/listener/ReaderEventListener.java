package app.listener;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ReaderEventListener implements l.e.a.b.i_2 {
    public final MyHwTxtPlayActivity activity;
    public ReaderEventListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    /**
     * Both message callbacks show a toast. Callback c does nothing.
     */
    @Override
    public void a(String msg) {
        activity.toast(msg);
    }

    @Override
    public void b(String msg) {
        activity.toast(msg);
    }

    @Override
    public void c(l.e.a.a.i_2 from, l.e.a.a.i_2 to) {
    }
}

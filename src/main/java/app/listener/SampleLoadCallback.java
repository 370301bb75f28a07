package app.listener;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

/**
 * Callback for loading a text string. Unlike ChapterLoadCallback, it does not check whether the
 * activity is destroyed.
 */
public class SampleLoadCallback implements l.e.a.b.c_2 {
    public final MyHwTxtPlayActivity activity;
    public SampleLoadCallback(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public void onSuccess() {
        activity.showBookName("test with str");
        activity.afterLoadSuccess();
    }

    @Override public void a(l.e.a.a.l_2 e) {
        activity.showLoadError(e + "");
    }

    @Override public void b(String txt) { }
}

/*
 * Load callback for text passed in as a string: success shows a fixed title and finishes setup,
 * and failure shows the error. It does not check whether the activity is destroyed.
 */
package app.listener;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class SampleLoadCallback implements ILoadListener {
    public final MyHwTxtPlayActivity activity;
    public SampleLoadCallback(MyHwTxtPlayActivity activity) { this.activity = activity; }

    @Override public void onSuccess() {
        activity.showBookName("test with str");
        activity.afterLoadSuccess();
    }

    @Override public void onFail(TxtMsg e) {
        activity.showLoadError(e + "");
    }

    @Override public void onMessage(String txt) { }
}

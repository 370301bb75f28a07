/*
 * Text selection listener for the reader view that passes the library's messages to the user
 * through the activity's toast helper, without changing reader or activity state.
 */
package app.listener;

import com.bifan.txtreaderlib.bean.TxtChar;
import com.bifan.txtreaderlib.interfaces.ITextSelectListener;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ReaderEventListener implements ITextSelectListener {
    public final MyHwTxtPlayActivity activity;
    public ReaderEventListener(MyHwTxtPlayActivity activity) { this.activity = activity; }

    /**
     * Both text callbacks show a toast. The character callback does nothing.
     */
    @Override
    public void onTextChanging(String msg) {
        activity.toast(msg);
    }

    @Override
    public void onTextSelected(String msg) {
        activity.toast(msg);
    }

    @Override
    public void onTextChanging(TxtChar from, TxtChar to) {
    }
}

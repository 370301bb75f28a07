/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class IgnoreTouchListener implements View.OnTouchListener {

    public IgnoreTouchListener(MyHwTxtPlayActivity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // 直接拦截，不做任何处理
        return true;
    }
}

/*
 * Touch listener that reports every touch as handled, so the view it is set on swallows all touch
 * events.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

public class ConsumeTouchListener implements View.OnTouchListener {

    public ConsumeTouchListener(MyHwTxtPlayActivity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // 消费事件，防止底层响应
        return true;
    }
}

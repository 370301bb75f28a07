/*
 * Gives the guide adapter an item listener bound to the guide activity; since it overrides
 * nothing, any methods of the interface must have defaults.
 */
package app.listener;

import com.quarevex.gullq.adapter.GuideAdapter;
import com.quarevex.gullq.ui.GuideActivity;

/**
 * 引导页适配器的监听实现
 */
public final class GuideItemListenerImpl implements GuideAdapter.GuideItemListener {

    // 将 Activity 作为依赖注入
    public final GuideActivity activity;

    public GuideItemListenerImpl(GuideActivity activity) {
        this.activity = activity;
    }

}

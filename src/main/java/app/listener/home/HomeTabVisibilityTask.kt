/*
 * Sets one tab label's visibility from a state character. The tasks share isFirst through a Ref,
 * so only the first one with a non-'0' state selects its tab.
 */
package app.listener.home

import android.view.View
import android.widget.TextView
import com.quarevex.gullq.ui.home.HomeFragment
import kotlin.jvm.internal.Ref

class HomeTabVisibilityTask(
    private val state: Char,
    private val index: Int,
    private val textViews: List<TextView>,
    private val isFirst: Ref.BooleanRef,
    private val fragment: HomeFragment
) : Runnable {

    override fun run() {
        if (state == '0') {
            textViews[index].visibility = View.GONE
            return
        }
        if (index == 2) {
            textViews[index].visibility = View.GONE
        } else {
            textViews[index].visibility = View.VISIBLE
        }
        if (isFirst.element) {
            // Tabs are numbered from 1, so index 0 posts 1.
            fragment.viewModel.selectedTab.postValue(index + 1)
            isFirst.element = false
        }
    }
}

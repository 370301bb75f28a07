/*
 * Reads the "HotSwitch" string from private preferences, falling back to "1101". It then schedules
 * one HomeTabVisibilityTask per character through bw.runOnUiThread. Each task gets the character,
 * its index, the tab text views and the fragment. All tasks share one BooleanRef.
 */
package app.listener.home

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Observer
import com.kwad.sdk.utils.bw
import com.quarevex.gullq.ui.home.HomeFragment
import kotlin.jvm.internal.Ref

class HomeHotSwitchObserver(
  private val fragment: HomeFragment,
  private val textViews: List<TextView>
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val status = fragment.requireContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString(
      "HotSwitch",
      "1101"
    )
    // A single BooleanRef, starting true, is passed to every task, so a change made by one task is
    // visible to the tasks after it.
    val flagRef = Ref.BooleanRef()
    flagRef.element = true
    var index = 0
    while (index < status!!.length) {
      val charAt = status[index]
      bw.runOnUiThread(
        HomeTabVisibilityTask(
          charAt,
          index,
          textViews,
          flagRef,
          fragment
        )
      )
      index++
    }
  }
}

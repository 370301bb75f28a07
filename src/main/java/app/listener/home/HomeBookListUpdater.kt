/*
 * When run, replaces the home fragment's book list with the given items and redraws it. The
 * adapter keeps this same list object.
 */
package app.listener.home

import app.entity.HomeBookItem
import com.quarevex.gullq.ui.home.HomeFragment

class HomeBookListUpdater(
  private val fragment: HomeFragment,
  private val result: ArrayList<HomeBookItem>
) : Runnable {
  override fun run() {
    fragment.getBookListAdapter().setNewData(result)
  }
}

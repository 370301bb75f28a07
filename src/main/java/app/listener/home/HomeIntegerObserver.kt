/*
 * Forwards each new value to fragment.onStateChanged; a null or non-Int value fails the cast.
 */
package app.listener.home

import androidx.lifecycle.Observer
import com.quarevex.gullq.ui.home.HomeFragment

class HomeIntegerObserver(private val fragment: HomeFragment) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val integer = value as Int
    fragment.onStateChanged(integer)
  }
}

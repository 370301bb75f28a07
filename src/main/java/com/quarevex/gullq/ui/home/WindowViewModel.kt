/*
 * Holds one observable integer, action, for observers of this view model.
 */
package com.quarevex.gullq.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WindowViewModel : ViewModel() {
  val action = MutableLiveData<Int>()
}

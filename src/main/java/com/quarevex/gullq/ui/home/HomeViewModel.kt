/*
 * Carries the home page's click events and selected tab number as LiveData.
 */
package com.quarevex.gullq.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
  val clickEvent = MutableLiveData<Int>()
  val selectedTab = MutableLiveData<Int>()
}

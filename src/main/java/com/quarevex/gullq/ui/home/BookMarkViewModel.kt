package com.quarevex.gullq.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BookMarkViewModel : ViewModel() {
  val clickEvent = MutableLiveData<Int>()
  /** Set after a bookmark is saved, so the list reloads. */
  val refresh = MutableLiveData<Boolean>()
}

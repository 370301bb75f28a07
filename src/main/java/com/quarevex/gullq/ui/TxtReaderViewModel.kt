/*
 * Holds one integer LiveData that the reader screen observes for its actions.
 */
package com.quarevex.gullq.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TxtReaderViewModel : ViewModel() {
  val action = MutableLiveData<Int>()
}

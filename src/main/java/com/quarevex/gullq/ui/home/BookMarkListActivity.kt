/*
 * Shows the bookmarks of one label at a time, with a one-row label grid on top and the bookmark
 * list below. Label taps, row taps and long presses go to listeners holding this activity. The
 * four edit-bar buttons write through setters into the view model's clickEvent, which
 * BookMarkStateObserver watches for this activity; refresh is watched the same way. Every load
 * goes through loadBookMarks, which reads on IO and lets BookMarkCountUpdater fill the list and
 * count on the UI thread.
 */
package com.quarevex.gullq.ui.home

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.entity.BookMark
import app.listener.home.BookMarkClickFourSetter
import app.listener.home.BookMarkClickOneSetter
import app.listener.home.BookMarkClickThreeSetter
import app.listener.home.BookMarkClickTwoSetter
import app.listener.home.BookMarkCountUpdater
import app.listener.home.BookMarkItemClickListener
import app.listener.home.BookMarkLabelClickListener
import app.listener.home.BookMarkLongClickListener
import app.listener.home.BookMarkRefreshObserver
import app.listener.home.BookMarkStateObserver
import com.quarevex.gullq.R
import com.quarevex.gullq.adapter.CollectionAdapter
import com.quarevex.gullq.adapter.LabelAdapter
import com.quarevex.gullq.databinding.ActivityBookMarkListBinding
import com.quarevex.gullq.room.MyRoomDatabase
import com.svkj.basemvvm.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Bookmarks by label, with an edit mode for deleting a selection. */
class BookMarkListActivity : BaseActivity<BookMarkViewModel, ActivityBookMarkListBinding>() {
  /**
   * Index of the shown label; it starts at 0, the first entry of book_mark_labels.
   */
  var currentLabel = 0
  private val adapter = CollectionAdapter()

  fun getAdapter() = adapter

  override fun createBinding(inflater: LayoutInflater) = ActivityBookMarkListBinding.inflate(inflater)

  override fun initView() {
    val labels = LabelAdapter(resources.getStringArray(R.array.book_mark_labels).toList())
    // There are as many columns as labels, so every label fits in one row.
    binding.rvLabel.layoutManager = GridLayoutManager(this, labels.itemCount)
    binding.rvLabel.adapter = labels
    labels.setOnItemClickListener(BookMarkLabelClickListener(this, labels))
    binding.rvBookMark.layoutManager = LinearLayoutManager(this)
    binding.rvBookMark.adapter = adapter
    adapter.setOnItemClickListener(BookMarkItemClickListener(this, adapter))
    adapter.setOnItemLongClickListener(BookMarkLongClickListener(this, adapter))
    binding.tvAdd.setOnClickListener { BookMarkClickOneSetter(viewModel).call() }
    binding.tvSelectAll.setOnClickListener { BookMarkClickTwoSetter(viewModel).call() }
    binding.tvDelete.setOnClickListener { BookMarkClickThreeSetter(viewModel).call() }
    binding.tvCancel.setOnClickListener { BookMarkClickFourSetter(viewModel).call() }
    viewModel.clickEvent.observe(this, BookMarkStateObserver(this))
    viewModel.refresh.observe(this, BookMarkRefreshObserver(this))
    loadBookMarks(currentLabel)
  }

  /** Reads the label's bookmarks off the UI thread, then shows them with their count. */
  fun loadBookMarks(label: Int) {
    lifecycleScope.launch(Dispatchers.IO) {
      val result = Ref.ObjectRef<ArrayList<BookMark>>()
      // The DAO result is copied into a new ArrayList, so the updater holds a list of its own.
      result.element = ArrayList(MyRoomDatabase.getInstance().bookMarkDao().getByLabel(label))
      // The ObjectRef carries that list into the runnable, which runs on the UI thread after the
      // read has finished.
      runOnUiThread(BookMarkCountUpdater(this@BookMarkListActivity, result))
    }
  }
}

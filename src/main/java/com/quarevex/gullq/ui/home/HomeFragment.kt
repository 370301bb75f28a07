/*
 * Builds the home page by hand from fragment_home and looks each view up by id. Tab and TXT-button
 * clicks go through setters into HomeViewModel, whose selectedTab and clickEvent LiveData are
 * observed here for as long as the view lives. The scan button writes clickEvent 1 directly, and
 * onPermissionGranted starts the scan screen through scanLauncher, whose result goes to
 * HomeScanResultCallback. The URL field either posts a WebBean to WebEventHolder.webLiveData or
 * opens WebViewActivity, and the bookshelf is reloaded off the UI thread on every resume.
 */
package com.quarevex.gullq.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.listener.home.BookListItemClickListener
import app.listener.home.HomeCameraPermissionObserver
import app.listener.home.HomeClickTwoSetter
import app.listener.home.HomeHotSwitchObserver
import app.listener.home.HomeIntegerObserver
import app.listener.home.HomeScanResultCallback
import app.listener.home.HomeTabFourSetter
import app.listener.home.HomeTabThreeSetter
import app.listener.home.HomeTabTwoSetter
import app.listener.home.homeBookListLoader
import app.web.WebEventHolder
import com.quarevex.gullq.R
import com.quarevex.gullq.adapter.BookListAdapter
import com.quarevex.gullq.bean.WebBean
import com.quarevex.gullq.ui.ToolsActivity
import com.quarevex.gullq.ui.WebViewActivity
import com.svkj.basemvvm.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qrscan.CaptureActivity

/** The home page: url field, tabs, bookshelf, scan, and the way to every other screen. */
class HomeFragment : BaseFragment<HomeViewModel, ViewBinding>() {
  private val bookListAdapter = BookListAdapter()
  private lateinit var tabs: List<TextView>
  /**
   * Registered while the fragment is being constructed, since activity-result launchers must be
   * registered before the fragment is created.
   */
  private val scanLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeScanResultCallback(this))

  fun getBookListAdapter() = bookListAdapter

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    val root = inflater.inflate(R.layout.fragment_home, container, false)
    // ViewBinding has a single method, so this lambda becomes its getRoot, and the inflated root
    // is reached as binding.root.
    return ViewBinding { root }
  }

  override fun initView() {
    val root = binding.root
    // The tab views are kept in order, so tab number n is tabs[n-1]; only tabs two to four get
    // click listeners here.
    tabs = listOf(R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four).map { root.findViewById(it) }
    tabs[1].setOnClickListener { HomeTabTwoSetter(viewModel).call() }
    tabs[2].setOnClickListener { HomeTabThreeSetter(viewModel).call() }
    tabs[3].setOnClickListener { HomeTabFourSetter(viewModel).call() }
    viewModel.selectedTab.observe(viewLifecycleOwner, HomeIntegerObserver(this))
    viewModel.clickEvent.observe(viewLifecycleOwner, HomeCameraPermissionObserver(this))
    // Called once directly rather than registered on a LiveData, so it runs only during initView.
    HomeHotSwitchObserver(this, tabs).onChanged(true)
    root.findViewById<View>(R.id.scan_button).setOnClickListener { viewModel.clickEvent.value = 1 }
    root.findViewById<View>(R.id.txt_button).setOnClickListener { HomeClickTwoSetter(viewModel).call() }

    val bookList = root.findViewById<RecyclerView>(R.id.book_list)
    bookList.layoutManager = GridLayoutManager(requireContext(), 3)
    bookList.adapter = bookListAdapter
    bookListAdapter.setOnItemClickListener(BookListItemClickListener(bookListAdapter, this))

    val urlInput = root.findViewById<EditText>(R.id.home_url_input)
    root.findViewById<View>(R.id.home_go_button).setOnClickListener {
      // The typed text is sent as it is, with an empty first field and 1 as the last.
      WebEventHolder.webLiveData.value = WebBean("", urlInput.text.toString(), 1)
    }
    root.findViewById<View>(R.id.page_button).setOnClickListener {
      startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("url", urlInput.text.toString()))
    }
    // Each of these buttons opens its screen with a bare Intent that carries no extras.
    mapOf(
      R.id.book_mark_button to BookMarkListActivity::class.java,
      R.id.history_button to HistoryActivity::class.java,
      R.id.download_button to DownloadListActivity::class.java,
      R.id.tools_button to ToolsActivity::class.java,
      R.id.window_button to WindowActivity::class.java
    ).forEach { (id, screen) ->
      root.findViewById<View>(id).setOnClickListener { startActivity(Intent(requireContext(), screen)) }
    }
  }

  override fun onResume() {
    super.onResume()
    // Running this on every resume lets books added in other screens show up when the user comes
    // back.
    lifecycleScope.launch(Dispatchers.IO) { homeBookListLoader(this@HomeFragment) }
  }

  /** Marks the selected tab, 1 to 4. */
  fun onStateChanged(tab: Int) {
    tabs.forEachIndexed { index, view ->
      view.isSelected = index + 1 == tab
      // For tab 2, index 1 is selected and drawn in blue 0x1E88E5, and the other three are dark
      // gray; a value outside 1 to 4 leaves every tab unselected.
      view.setTextColor(if (view.isSelected) Color.rgb(0x1E, 0x88, 0xE5) else Color.DKGRAY)
    }
  }

  fun onPermissionGranted() {
    startScan()
  }

  fun startScan() {
    scanLauncher.launch(Intent(requireContext(), CaptureActivity::class.java))
  }
}

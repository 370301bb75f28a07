/*
 * Both fragments share one container and are found by tag on each access. A WebBean that carries a
 * url shows the browser and loads it. An EventBus FirstBean brings home back and selects its tab.
 */
package com.quarevex.gullq.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.WebEventHolder
import com.quarevex.gullq.R
import com.quarevex.gullq.bean.FirstBean
import com.quarevex.gullq.ui.home.HomeFragment
import com.quarevex.gullq.ui.home.WebViewFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The host: the home page, and the browser page for any url posted to WebEventHolder. */
class MainActivity : FragmentActivity() {
  val homeFragment get() = supportFragmentManager.findFragmentByTag("home") as HomeFragment
  val webFragment get() = supportFragmentManager.findFragmentByTag("web") as WebViewFragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    // Skipped on restore, because the fragment manager recreates the saved fragments itself.
    // Adding them again would create duplicates under the same tags.
    if (savedInstanceState == null) {
      val web = WebViewFragment()
      supportFragmentManager.beginTransaction()
        .add(R.id.container, HomeFragment(), "home")
        .add(R.id.container, web, "web")
        .hide(web)
        .commitNow()
    }
    // LiveData delivers its latest value once the activity is started. A bean set earlier, or one
    // still held after recreation, therefore opens the browser again. A null bean or a null url
    // changes nothing.
    WebEventHolder.webLiveData.observe(this) { bean ->
      bean?.url?.let {
        show(webFragment, homeFragment)
        webFragment.load(it)
      }
    }
    // Registered here and unregistered in onDestroy, so a FirstBean reaches this activity on the
    // main thread for its whole life, even while it is stopped.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFirstBean(bean: FirstBean) {
    show(homeFragment, webFragment)
    homeFragment.viewModel.selectedTab.value = bean.tab
  }

  private fun show(shown: Fragment, hidden: Fragment) {
    // commitNow applies the switch at once, so isHidden in onBackPressed already reflects it.
    supportFragmentManager.beginTransaction().show(shown).hide(hidden).commitNow()
  }

  @Deprecated("Back leaves the browser page for the home page first.")
  override fun onBackPressed() {
    if (webFragment.isHidden) {
      super.onBackPressed()
    } else if (webFragment.binding.webView.canGoBack()) {
      webFragment.binding.webView.goBack()
    } else {
      show(homeFragment, webFragment)
    }
  }
}

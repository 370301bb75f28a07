/*
 * Robolectric test of the window list screen against a host from the Screens rule. It posts a
 * WebBean to WebEventHolder.webLiveData, then presses each button in turn. More does nothing
 * visible. Confirmed delete empties the list and blanks the host's web fragment. Home finishes the
 * screen and selects host tab 3. Close finishes without starting anything.
 */
package com.quarevex.gullq

import android.app.AlertDialog
import android.view.View
import app.web.WebEventHolder
import com.quarevex.gullq.bean.WebBean
import com.quarevex.gullq.ui.home.WindowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class WindowTest {
  @get:Rule val screens = Screens()

  private fun WindowActivity.press(id: Int) = findViewById<View>(id).performClick()

  @Test
  fun theScreenListsTheOpenPageAndEachActionDoesItsPart() {
    val host = screens.host()
    // This screen starts before any page is posted, so its list must be empty; only the screen
    // started after the post lists the URL.
    assertEquals(0, screens.start(WindowActivity::class.java).windows.itemCount)
    WebEventHolder.webLiveData.value = WebBean("", "https://w.test/", 1)
    val windows = screens.start(WindowActivity::class.java)
    assertEquals(listOf("https://w.test/"), windows.windows.mData)

    windows.press(R.id.window_more)
    assertNull(ShadowAlertDialog.getLatestAlertDialog())
    assertFalse(windows.isFinishing)

    windows.press(R.id.window_delete)
    // Delete acts only once the positive button of the confirm dialog is clicked.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idleUntil { windows.windows.itemCount == 0 }
    assertEquals("", host.webFragment.url)
    assertEquals("about:blank", shadowOf(host.webFragment.binding.webView).lastLoadedUrl)

    windows.press(R.id.window_home)
    assertTrue(windows.isFinishing)
    idleUntil { host.homeFragment.viewModel.selectedTab.value == 3 }
    assertTrue(host.webFragment.isHidden)

    // A fresh screen is needed because the first one is already finishing after home.
    val other = screens.start(WindowActivity::class.java)
    other.press(R.id.window_close)
    assertTrue(other.isFinishing)
    assertNull(shadowOf(host).nextStartedActivity)
  }
}

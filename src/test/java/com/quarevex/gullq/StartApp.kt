package com.quarevex.gullq

import android.app.Activity
import android.content.Intent
import com.quarevex.gullq.ui.GuideActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric from its launcher and prints what each screen shows: the
 * guide, then the host's home page. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
  @Test
  fun start() {
    val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
    show(guide)
    guide.findViewById<android.view.View>(R.id.start_button).performClick()
    val next: Intent = shadowOf(guide).nextStartedActivity
    val host = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    idleUntil { true }
    show(host)
  }

  private fun show(activity: Activity) {
    println("== ${activity.javaClass.simpleName}")
    shownTexts(activity.window.decorView).forEach { println("  $it") }
  }
}

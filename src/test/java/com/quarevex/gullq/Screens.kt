package com.quarevex.gullq

import android.app.Activity
import android.content.Intent
import app.web.WebEventHolder
import com.quarevex.gullq.ui.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Starts screens for a test and destroys them after it, so that no screen of an earlier test
 * still listens to the app's shared events; the shared page values start empty.
 */
class Screens : ExternalResource() {
  private val started = mutableListOf<ActivityController<*>>()

  override fun before() {
    WebEventHolder.webLiveData.value = null
    WebEventHolder.currentUrl.value = null
  }

  override fun after() {
    started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
  }

  fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

  fun host(): MainActivity = start(MainActivity::class.java)
}

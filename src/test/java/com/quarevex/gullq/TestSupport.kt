package com.quarevex.gullq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

private val worker = Executors.newSingleThreadExecutor()

/** Runs database work off the main thread, as the app does, and waits for it. */
fun <T> onWorker(block: () -> T): T = worker.submit(block).get()

/** Runs the main looper until the condition holds, while background work goes on. */
fun idleUntil(condition: () -> Boolean) {
  val end = System.currentTimeMillis() + 10_000
  while (true) {
    shadowOf(Looper.getMainLooper()).idle()
    if (condition()) return
    if (System.currentTimeMillis() > end) fail("condition not reached")
    Thread.sleep(10)
  }
}

/** The texts of the shown views under root, in layout order. */
fun shownTexts(root: View): List<String> = when {
  !root.isShown -> emptyList()
  root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
  root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
  else -> emptyList()
}

/** Answers the screen's pending permission request as the system does; returns what it asked for. */
fun answerPermissions(activity: Activity, grant: Boolean): List<String> {
  val asked = shadowOf(activity).nextStartedActivityForResult
  val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
  if (grant) shadowOf(activity.application).grantPermissions(*names)
  val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (grant) 0 else -1 })
  shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer)
  return names.toList()
}

/*
 * Checks RiskMonitor and RiskCheckTask. The shared instance has a scheduled check once the app
 * starts. A task run on its own thread raises checkCount and then waits until the main looper
 * runs. The last test holds monitor.lock so that the worker blocks before it can wait. It then
 * idles the looper first to show the worker is still released.
 */
package com.quarevex.gullq

import android.os.Looper
import app.risk.RiskCheckTask
import app.risk.RiskMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RiskMonitorTest {
  @Test
  fun theAppStartsTheScheduledCheck() {
    val monitor = RiskMonitor.instance
    assertNotNull(monitor.scheduledFuture)
    idleUntil { monitor.checkCount >= 1 }
  }

  @Test
  fun aCheckCountsAndItsWorkerWaitsForTheMainThread() {
    val monitor = RiskMonitor()
    val worker = Thread(RiskCheckTask(monitor))
    worker.start()
    // Polls until the worker is parked in WAITING, then reads the count; idleUntil later runs the
    // main looper so the worker can finish.
    while (worker.state != Thread.State.WAITING) Thread.sleep(5)
    assertEquals(1, monitor.checkCount)
    idleUntil { worker.state == Thread.State.TERMINATED }
  }

  @Test
  fun aCheckThatRunsBeforeItsWorkerWaitsStillReleasesIt() {
    val monitor = RiskMonitor()
    val worker = Thread(RiskCheckTask(monitor))
    synchronized(monitor.lock) {
      worker.start()
      // BLOCKED means the worker is stuck entering the lock held here, so idling the looper now
      // runs the main-thread side before the worker reaches its wait.
      while (worker.state != Thread.State.BLOCKED) Thread.sleep(5)
      shadowOf(Looper.getMainLooper()).idle()
    }
    idleUntil { worker.state == Thread.State.TERMINATED }
  }
}

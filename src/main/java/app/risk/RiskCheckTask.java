/*
 * Runs one risk check: counts it on the shared monitor, posts a RiskCheckAction through
 * CoroutineUtils, then blocks this worker on the monitor's lock until woken.
 */
package app.risk;

import android.util.Log;

import util.CoroutineUtils;

public final class RiskCheckTask implements Runnable {

  public final RiskMonitor monitor;

  public RiskCheckTask(RiskMonitor monitor) {
    this.monitor = monitor;
  }

  @Override public final void run() {
    if (CoroutineUtils.debug) {
      Log.d(RiskMonitor.TAG, "check risk");
    }

    monitor.checkCount++;

    // Post while holding the lock, so the check can't notify before this worker waits.
    synchronized (monitor.lock) {
      CoroutineUtils.post(new RiskCheckAction(monitor));
      try {
        // Releases the lock while blocked; an interrupt only ends the wait early.
        monitor.lock.wait();
      } catch (InterruptedException ex) {
        if (CoroutineUtils.debug) {
          Log.e(RiskMonitor.TAG, "exception: " + ex);
          ex.printStackTrace();
        }
      }
    }
  }
}

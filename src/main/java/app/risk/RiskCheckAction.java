package app.risk;

import android.util.Log;

import util.CoroutineUtils;

/**
 * The main-thread half of a risk check: it releases the worker that posted it, which waits on
 * monitor.lock.
 */
public final class RiskCheckAction implements Runnable {
  public final RiskMonitor monitor;

  public RiskCheckAction(RiskMonitor monitor) {
    this.monitor = monitor;
  }

  @Override public void run() {
    if (CoroutineUtils.debug) {
      Log.d(RiskMonitor.TAG, "check " + monitor.checkCount + " on the main thread");
    }
    synchronized (monitor.lock) {
      monitor.lock.notifyAll();
    }
  }
}

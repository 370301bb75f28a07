/*
 * Holds state shared with RiskCheckTask: a log tag, a scheduler, the lock each check waits on, a
 * check counter and the pending scheduled future.
 */
package app.risk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import concurrent.NamedThreadFactory;
import navigation.ActivityNavigator;
import util.CoroutineUtils;

public final class RiskMonitor {

  public static final String TAG = ActivityNavigator.buildTag(RiskMonitor.class, CoroutineUtils.decode("CC."));
  public static RiskMonitor instance;
  /**
   * One core thread runs scheduled checks one at a time.
   */
  public final ScheduledExecutorService executor =
      Executors.newScheduledThreadPool(1, new NamedThreadFactory("pool_c_r"));
  public Object lock = new Object();
  public int checkCount = 0;
  public ScheduledFuture scheduledFuture;
}

package com.quarevex.gullq;

import android.app.Application;

import com.quarevex.gullq.room.MyRoomDatabase;

import java.util.concurrent.TimeUnit;

import app.risk.RiskCheckTask;
import app.risk.RiskMonitor;

/** Opens the database and starts the risk monitor's scheduled check. */
public class App extends Application {
    /** Seconds between the end of one risk check and the start of the next. */
    public static final long RISK_CHECK_DELAY = 60;

    @Override
    public void onCreate() {
        super.onCreate();
        MyRoomDatabase.open(this);
        RiskMonitor monitor = new RiskMonitor();
        RiskMonitor.instance = monitor;
        monitor.scheduledFuture = monitor.executor.scheduleWithFixedDelay(
                new RiskCheckTask(monitor), 0, RISK_CHECK_DELAY, TimeUnit.SECONDS);
    }
}

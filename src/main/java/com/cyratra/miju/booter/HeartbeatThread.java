/*
 * Background thread that calls NetworkStateManager.refreshNetwork every 10 seconds until it is
 * interrupted. The refresh runs before each sleep, so the first one happens at once. An interrupt
 * ends the loop either at the isInterrupted check or through the InterruptedException thrown by
 * sleep.
 */
package com.cyratra.miju.booter;

import android.util.Log;

import com.cyratra.miju.app.NetworkStateManager;
import com.cyratra.miju.http.AppLogger;

public class HeartbeatThread
        extends Thread {

    private static final String tag = HeartbeatThread.class.getSimpleName();

    private final NetworkStateManager target;

    @SuppressWarnings("unused")
    private int count;

    public HeartbeatThread(NetworkStateManager target) {
        this.target = target;
        count = 0;
    }


    private int getIntervalSeconds() {
        return 10;
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Log.d(tag, "Trying to reping in " + getIntervalSeconds() + " seconds");
                target.refreshNetwork();
                // getIntervalSeconds() * 1000 gives 10 * 1000 = 10000 ms.
                Thread.sleep(getIntervalSeconds() * 1000);

                ++count;
            }
        } catch (InterruptedException e) {
            AppLogger.trace(tag, e.getMessage());
        }
    }
}

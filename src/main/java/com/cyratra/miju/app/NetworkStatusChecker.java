/*
 * Probes whether the network is usable and stores the result in NetworkStateManager, at most once
 * per second while a connection exists.
 */
package com.cyratra.miju.app;

import com.cyratra.miju.util.NetworkUtils;

final class NetworkStatusChecker implements Runnable {
    final NetworkStateManager owner;
    final NetworkStateManager manager;

    NetworkStatusChecker(NetworkStateManager owner) {
        this.owner = owner;
        this.manager = NetworkStateManager.getInstance();
    }

    @Override
    public void run() {
        if (!manager.hasConnection()) {
            manager.setNetworkEnabled(false);
            return;
        }

        // Example: lastPingTime 10000 and a run at 10600 give 600 < 1000, so the probe is skipped
        // and the stored flag stays as it was.
        try {
            // Check at most once per second
            if (System.currentTimeMillis() - owner.lastPingTime < 1000)
                return;
            manager.setNetworkEnabled(NetworkUtils.isNetworkEnabled());
            // This is set only after a probe that did not throw, so a failed probe is retried on
            // the next run.
            owner.lastPingTime = System.currentTimeMillis();
        }
        catch (Exception ex) {
            manager.setNetworkEnabled(false);
        }
    }
}

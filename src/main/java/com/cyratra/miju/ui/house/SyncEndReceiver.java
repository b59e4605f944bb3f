/*
 * Broadcast receiver that reloads the delegate's house list when the sync-working-end action
 * arrives; other actions are ignored but still timed.
 */
package com.cyratra.miju.ui.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.util.PerformanceLogger;

final class SyncEndReceiver extends BroadcastReceiver {
    final DelegateHouseUI delegate;

    SyncEndReceiver(DelegateHouseUI delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Taken before the action check, so the logged time includes the reload when one runs.
        long time = System.currentTimeMillis();

        // A null intent skips both the reload and the timing log.
        if (intent != null) {
            String action = intent.getAction();

            if ("com.cyratra.miju.action_sync_working_end".equals(action)) {
                delegate.loadData();
            }

            // records how long handling the broadcast took
            PerformanceLogger.logElapsed(DelegateHouseUI.class.getSimpleName(), time);
        }
    }
}

package com.cyratra.miju.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Hears the end of each sync, so MessageService can update the unread notification.
 */
class SyncEndReceiver extends BroadcastReceiver {

    /**
     * Its onSyncEnded runs once for each sync-end broadcast.
     */
    final MessageService owner;

    SyncEndReceiver(MessageService owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The count reads the database, so it runs off the main thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                owner.onSyncEnded();
            }
        });
    }
}

/*
 * Broadcast receiver for three sync actions. A sync request starts LoadRecordTask with the
 * SyncManager given at construction, unless SyncModel.SYNC_RUNNING is set or CommonUtils finds no
 * usable network. An open-house update request is relayed as a new broadcast, and the block-sync
 * action is only logged. The delivered Context is stored in a field that startSync reads, so it is
 * set before any dispatch.
 */
package com.cyratra.miju.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.task.LoadRecordTask;
import com.cyratra.miju.util.CommonUtils;

/**
 * 启动信息同步的广播
 */
public class SyncReceiver
        extends
        BroadcastReceiver {

    SyncManager store;

    Context context;

    public SyncReceiver(SyncManager store) {
        this.store = store;
    }

    private void startSync() {
        if (CommonUtils.checkNetworkWithWifiHint(context)) {
                new LoadRecordTask(context, store)
                        .execute();
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.trace("SyncReceiver", "onReceive");

        this.context = context;

        if (intent != null) {
            String action = intent.getAction();
            if ("com.cyratra.miju.action_req_sync_working".equals(action)) {
                // SYNC_RUNNING is a static flag shared through SyncModel; this receiver reads it
                // but never sets it.
                if (!SyncModel.SYNC_RUNNING) {
                    startSync();
                }
            } else if ("com.cyratra.miju.action.req.update.openhouse.working".equals(action)) {
                Intent i = new Intent("com.cyratra.miju.action.update.openhouse");
                context.sendBroadcast(i);
            } else if ("com.cyratra.miju.action_req_block_sync_working".equals(action)) {
                Log.i("SyncReceiver", "onReceive() ACTION_REQ_BLOCK_SYNC_WORKING");
            }
        }
    }

}

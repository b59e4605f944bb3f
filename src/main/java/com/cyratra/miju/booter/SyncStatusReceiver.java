/*
 * Answers cross-app questions about whether a sync is running, using static flags in SyncModel. An
 * is-sync-working request gets a reply broadcast only when a local sync is running and the request
 * names a package other than this app's. A reply sets REMOTE_SYNC_RUNNING, which nothing here
 * clears.
 */
package com.cyratra.miju.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.model.SyncModel;

/**
 * 广播同步状态消息 ..
 */
public class SyncStatusReceiver
        extends
        BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.cyratra.miju.action_req_is_sync_working".equals(action)) {
                if (SyncModel.LOCAL_SYNC_RUNNING) {
                    String from = intent.getStringExtra("package_name");
                    // A request without a package_name extra gets no reply.
                    if (from != null && !from.equals(context.getPackageName())) { // 其他进程运行 .
                        Intent rintent = new Intent();
                        rintent.setAction("com.cyratra.miju.action_resp_sync_is_working");
                        context.sendBroadcast(rintent);
                    }
                }
            } else if ("com.cyratra.miju.action_resp_sync_is_working".equals(action)) {
                SyncModel.REMOTE_SYNC_RUNNING = true;
            }
        }
    }

}

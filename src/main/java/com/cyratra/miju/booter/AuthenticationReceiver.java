/*
 * Broadcast receiver that, on the main-UI update action, runs UpdateMainUiTask with the
 * SyncManager given at construction, but only when CommonUtils reports a usable network. onReceive
 * stores the delivered Context in a field before calling runAuthentication, which reads that
 * field, so this order must hold.
 */
package com.cyratra.miju.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.ui.task.UpdateMainUiTask;

/**
 * 接收主界面更新通知的广播
 */
public class AuthenticationReceiver
        extends
        BroadcastReceiver {

    SyncManager store;

    Context context;

    public AuthenticationReceiver(SyncManager store) {
        this.store = store;
    }

    private void runAuthentication() {
        if (CommonUtils.checkNetworkWithWifiHint(context)) {

            new UpdateMainUiTask(context, store)
                    .execute();

        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;

        if (intent != null) {
            String action = intent.getAction();
            // Any other action, and a null intent, is ignored.
            if ("com.cyratra.miju.action_update_mainui".equals(action)) {
                Log.i("AuthenticationReceiver", "接收到广播 ACTION_UPDATE_MAINUI");
                runAuthentication();

            }
        }
    }
}

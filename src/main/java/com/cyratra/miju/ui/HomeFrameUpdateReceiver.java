/*
 * Reacts only to the notification-updated broadcast by asking the owning HomeFragment to reload
 * messages, and logs how long handling took.
 */
package com.cyratra.miju.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.util.PerformanceLogger;

final class HomeFrameUpdateReceiver extends BroadcastReceiver {
    final HomeFragment owner;

    HomeFrameUpdateReceiver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();

        // A null intent throws from getAction. That failure, and any failure in handlerLoadingMsg,
        // is caught and printed, and the elapsed time is still logged afterwards.
        try {
            if("com.cyratra.miju.message.NOTIFICATION_UPDATED".equals(intent.getAction())) {
                AppLogger.trace("HomeFrame", "有新的消息，开始重新获取新的消息");
                this.owner.handlerLoadingMsg();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        PerformanceLogger.logElapsed(HomeFrameUpdateReceiver.class.getSimpleName(), startTime);
    }
}

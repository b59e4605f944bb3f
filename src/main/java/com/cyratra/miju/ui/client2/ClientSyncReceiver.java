/*
 * Receives the notification-updated and sync-end broadcasts registered in
 * NewClientFragment.onResume; both paths end in loadBadgeCount, and any other action is ignored.
 */
package com.cyratra.miju.ui.client2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.util.PerformanceLogger;

final class ClientSyncReceiver extends BroadcastReceiver
{
    final NewClientFragment fragment;

    ClientSyncReceiver(NewClientFragment newclientfragment)
    {
        super();
        fragment = newclientfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            String action = intent.getAction();
            if("com.cyratra.miju.message.NOTIFICATION_UPDATED".equals(action))
            {
                fragment.reload();
            } else
            if("com.cyratra.miju.action_sync_working_end".equals(action))
            {
                fragment.onSyncEnd();
            }
        }
        catch(Exception exception)
        {
            // Any Exception is printed, so onReceive still returns normally.
            exception.printStackTrace();
        }
        // Logs the time spent since startTime, whether or not an Exception was caught.
        PerformanceLogger.logElapsed(ClientSyncReceiver.class.getSimpleName(), startTime);
    }
}

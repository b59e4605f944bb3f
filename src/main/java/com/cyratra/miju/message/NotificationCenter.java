package com.cyratra.miju.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.ui.MainUI_;

/**
 * Posts the app's status-bar notification for unread messages. Screens cancel it through the
 * NotificationManager once the messages are seen.
 */
public class NotificationCenter {

    static final int NOTIFICATION_ID = 1;
    static final String CHANNEL_ID = "message";

    /**
     * The system NotificationManager, or null before the application is created.
     */
    public static NotificationManager manager() {
        // The application context, so any caller gets the manager, whether a service or a screen.
        Context context = MBApplication.getInstance();
        if (context == null) {
            return null;
        }
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManager getNotificationManager() {
        // Same result as manager().
        return manager();
    }

    /**
     * Shows (or updates) the one notification telling how many threads hold unread messages.
     * Tapping it opens the main screen.
     */
    public static void notifyUnreadThreads(Context context, int unreadThreads) {
        NotificationManager manager = manager();
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist from API 26; creating an existing channel again changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, MainUI_.class);
        // NEW_TASK because the context may be a service; SINGLE_TOP reuses a main screen that is
        // already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. FLAG_IMMUTABLE is required by apps that target API 31 and later.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("新消息")
                .setContentText("您有" + unreadThreads + "个会话有未读消息")
                .setContentIntent(pending)
                .setAutoCancel(true);
        // One fixed id, so each call replaces the shown notification instead of adding another.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancel() {
        NotificationManager manager = manager();
        if (manager != null) {
            // Uses the same id as notify; cancelling when nothing is shown does nothing.
            manager.cancel(NOTIFICATION_ID);
        }
    }
}

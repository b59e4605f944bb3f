/*
 * Turns the notification-updated and sync-end broadcasts into a reload of the fragment's thread
 * groups and ignores other actions. Exceptions are printed rather than thrown, and the time spent
 * is logged on every call.
 */
package com.cyratra.miju.ui.client2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.util.PerformanceLogger;

final class ThreadUpdateReceiver extends BroadcastReceiver {

	final MsgBaseFragment fragment;	

	ThreadUpdateReceiver(MsgBaseFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		long start = System.currentTimeMillis();

		try {
			String action = intent.getAction();

			// receive change broadcast
			if ("com.cyratra.miju.message.NOTIFICATION_UPDATED".equals(action)) {
				fragment.onNotificationUpdated();
			} else if ("com.cyratra.miju.action_sync_working_end".equals(action)) {
				fragment.onSyncFinished();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This runs even when handling failed, because the catch above does not rethrow.
		PerformanceLogger.logElapsed(ThreadUpdateReceiver.class.getSimpleName(),
				start);
	}

}

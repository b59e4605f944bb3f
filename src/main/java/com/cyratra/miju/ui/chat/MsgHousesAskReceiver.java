/*
 * Receives broadcasts for the ask screen. The notification-updated action reloads the UI, and the
 * sync-end action is accepted but does nothing. Any Exception is printed, and the elapsed handling
 * time is logged after the try block.
 */
package com.cyratra.miju.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.util.PerformanceLogger;

final class MsgHousesAskReceiver extends BroadcastReceiver {

	final MsgHousesAskUI ui;

	MsgHousesAskReceiver(MsgHousesAskUI ui) {

		this.ui = ui;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		long startTime = System.currentTimeMillis();

		try {

			String action = intent.getAction();

			if ("com.cyratra.miju.message.NOTIFICATION_UPDATED".equals(action)) {

				ui.reload();
			} else if ("com.cyratra.miju.action_sync_working_end".equals(action)) {

				
				
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		PerformanceLogger.logElapsed(MsgHousesAskReceiver.class.getSimpleName(), startTime);
	}
}

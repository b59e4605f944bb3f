/*
 * Receives broadcasts for the house-message screen. A notification update calls loadMore, the end
 * of a sync calls reloadIfNotEmpty, and every other action does nothing.
 */
package com.cyratra.miju.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.util.PerformanceLogger;

final class MsgHousesReceiver extends BroadcastReceiver {
  final MsgHousesUI ui;

  MsgHousesReceiver(MsgHousesUI ui) {
    this.ui = ui;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    long t = System.currentTimeMillis();
    try {
      String action = intent.getAction();
      if ("com.cyratra.miju.message.NOTIFICATION_UPDATED".equals(action)) {
        ui.loadMore();
      } else if ("com.cyratra.miju.action_sync_working_end".equals(action)) {
        ui.reloadIfNotEmpty();
      }
    } catch (Exception e) {
      // Failures are printed, not rethrown, so execution always goes on to record the elapsed
      // time.
      e.printStackTrace();
    }
    // Logs the time spent since the start of onReceive under this class's simple name.
    PerformanceLogger.logElapsed(MsgHousesReceiver.class.getSimpleName(), t);
  }

}

/*
 * Broadcast receiver for AcceptShareHouseUI that reloads the house list when the sync-end action
 * arrives. It logs how long handling took for any non-null intent.
 */
package com.cyratra.miju.ui.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.util.PerformanceLogger;

final class SyncEndReceiver2 extends BroadcastReceiver {
   final AcceptShareHouseUI owner;

   /**
    * The owner is fixed at construction, so the receiver is tied to one screen instance.
    */
   SyncEndReceiver2(AcceptShareHouseUI _owner) { super(); owner = _owner; }

   public void onReceive(Context context, Intent intent) {
      // The start time is taken before any work, so the logged time covers the reload.
      long startTime = System.currentTimeMillis();
      // A null intent is ignored, and nothing is logged for it.
      if (intent != null) {
         String action = intent.getAction();
         // The constant is compared against the action, so a null action just does not match.
         if ("com.cyratra.miju.action_sync_working_end".equals(action)) {
            owner.loadHouses();
         }
         // Runs for every non-null intent, including ones with other actions.
         PerformanceLogger.logElapsed(AcceptShareHouseUI.class.getSimpleName(), startTime);
      }
   }
}

/*
 * Runnable that asks the condition search screen to loadClients again, logging instead of
 * rethrowing any RuntimeException raised by the reload.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class ConditionRefreshRunnable implements Runnable {
    final FindClientByConditionUI_ activity;

    ConditionRefreshRunnable(FindClientByConditionUI_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.loadClients();
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByConditionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

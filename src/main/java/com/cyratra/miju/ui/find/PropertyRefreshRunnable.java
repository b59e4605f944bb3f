/*
 * Runnable that triggers loadClients on the property search screen, catching and logging any
 * RuntimeException so it does not leave run.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class PropertyRefreshRunnable
        implements Runnable {
    final FindClientByPropertyUI_ activity;

    PropertyRefreshRunnable(FindClientByPropertyUI_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.loadClients();
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByPropertyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

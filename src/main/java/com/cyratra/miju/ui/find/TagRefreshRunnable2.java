/*
 * Runnable that reloads the tag search screen's clients through the static callSuperLoadClients
 * helper, logging any RuntimeException instead of letting it leave run.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class TagRefreshRunnable2
        implements Runnable {
    final FindClientByTagUI_ activity;

    TagRefreshRunnable2(FindClientByTagUI_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            FindClientByTagUI_.callSuperLoadClients(activity);
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByTagUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Runnable carrying one message to the property search screen's showError. A RuntimeException
 * thrown while showing it is logged under the FindClientByPropertyUI_ tag and not rethrown.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class PropertyMessageRunnable
        implements Runnable {
    final FindClientByPropertyUI_ activity;

    PropertyMessageRunnable(FindClientByPropertyUI_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    private final String message;

    @Override
    public void run() {
        try {
            activity.showError(message);
            return;
        } catch (RuntimeException e) {
            Log.e("FindClientByPropertyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

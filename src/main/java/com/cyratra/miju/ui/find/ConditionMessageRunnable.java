/*
 * Carries one message into a Runnable that calls showError on the condition search screen. A
 * RuntimeException from that call is logged and swallowed, so it does not escape run.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class ConditionMessageRunnable
        implements Runnable {
    final FindClientByConditionUI_ activity;

    ConditionMessageRunnable(FindClientByConditionUI_ activity, String message) {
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
            Log.e("FindClientByConditionUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

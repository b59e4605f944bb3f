/*
 * Runnable that passes a captured success flag to SendHouseBrokerUI_.onSendResult when it runs.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class SendResultRunnable implements Runnable {
    final SendHouseBrokerUI_ owner;
    /**
     * Fixed at construction, so the outcome is taken before the runnable is queued.
     */
    private final boolean success;

    SendResultRunnable(SendHouseBrokerUI_ _owner, boolean _success) {
        owner = _owner;
        success = _success;
    }

    public void run() {
        // Runtime exceptions are caught and logged, so a failing handler does not leave run().
        try {
            owner.onSendResult(success);
        } catch (RuntimeException e) {
            Log.e("SendHouseBrokerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

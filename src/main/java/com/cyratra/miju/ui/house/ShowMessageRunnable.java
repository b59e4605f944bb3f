/*
 * Runnable that shows a captured message through SendHouseBrokerUI_.showError, the same path used
 * for errors.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class ShowMessageRunnable implements Runnable {
    final SendHouseBrokerUI_ owner;
    /**
     * Taken at construction and passed unchanged to showError.
     */
    private final String message;

    ShowMessageRunnable(SendHouseBrokerUI_ _owner, String _message) {
        owner = _owner;
        message = _message;
    }

    public void run() {
        // A RuntimeException is caught and logged, so run() always returns normally.
        try {
            owner.showError(message);
        } catch (RuntimeException e) {
            Log.e("SendHouseBrokerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Runnable that shows a captured error text through SendHouseBrokerUI_.showError.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class ShowErrorTask implements Runnable {
    final SendHouseBrokerUI_ owner;
    /**
     * Set at construction and passed on unchanged.
     */
    private final String error;

    ShowErrorTask(SendHouseBrokerUI_ _owner, String _error) {
        owner = _owner;
        error = _error;
    }

    public void run() {
        // Exceptions thrown while showing the error are logged rather than propagated from run().
        try {
            owner.showError(error);
        } catch (RuntimeException e) {
            Log.e("SendHouseBrokerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

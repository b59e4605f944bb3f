/*
 * Runnable that shows a captured message as a toast through SendHouseBrokerUI_.showToast.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class ShowToastTask implements Runnable {
    final SendHouseBrokerUI_ owner;
    /**
     * Captured when the runnable is built and shown as given.
     */
    private final String message;

    ShowToastTask(SendHouseBrokerUI_ _owner, String _message) {
        owner = _owner;
        message = _message;
    }

    public void run() {
        // Runtime exceptions from the toast call are logged under the activity's tag and do not
        // leave run().
        try {
            owner.showToast(message);
        } catch (RuntimeException e) {
            Log.e("SendHouseBrokerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runnable that passes the captured text to the owner's validateInBackground.
 */
class SendHouseStringTask implements Runnable {

    final SendHouseToCustomerUI_ owner;
    private final String text;

    SendHouseStringTask(SendHouseToCustomerUI_ owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            owner.validateInBackground(text);
        } catch (RuntimeException e) {
            Log.e("SendHouseToCustomerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}

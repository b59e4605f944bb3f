package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runnable that passes the captured text to the base showMessage of the owner.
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
            owner.superShowMessage(text);
        } catch (RuntimeException e) {
            Log.e("SendHouseToCustomerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}

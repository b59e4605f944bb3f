package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runnable that passes the captured text to the base validateInBackground of the owner.
 */
class SendHouseTextTask implements Runnable {

    final SendHouseToCustomerUI_ owner;
    private final String text;

    SendHouseTextTask(SendHouseToCustomerUI_ owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            owner.superValidateInBackground(text);
        } catch (RuntimeException e) {
            Log.e("SendHouseToCustomerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}

package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runnable that passes the captured text to the owner's showMessage.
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
            owner.showMessage(text);
        } catch (RuntimeException e) {
            Log.e("SendHouseToCustomerUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}

package com.cyratra.miju.plugin.call.ui;

import android.util.Log;

/**
 * Posted to show an error message on the response screen.
 */
class ResponseCallMessageRunnable implements Runnable {

    final BrokerResponseCallUI_ responseCallUI;

    private final String message;

    ResponseCallMessageRunnable(BrokerResponseCallUI_ responseCallUI, String message) {
        this.responseCallUI = responseCallUI;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            responseCallUI.showError(message);
        } catch (RuntimeException e) {
            Log.e("BrokerResponseCallUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

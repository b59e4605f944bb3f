package com.cyratra.miju.plugin.call.ui;

import android.util.Log;

/**
 * Posted to request the call again from the response screen.
 */
class ResponseCallRefreshRunnable implements Runnable {

    final BrokerResponseCallUI_ responseCallUI;

    ResponseCallRefreshRunnable(BrokerResponseCallUI_ responseCallUI) {
        this.responseCallUI = responseCallUI;
    }

    @Override
    public void run() {
        try {
            responseCallUI.requestCall();
        } catch (RuntimeException e) {
            Log.e("BrokerResponseCallUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

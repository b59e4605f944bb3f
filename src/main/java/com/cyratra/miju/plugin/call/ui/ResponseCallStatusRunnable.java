package com.cyratra.miju.plugin.call.ui;

import android.util.Log;

/**
 * Posted to run a status check for one call with the given success flag.
 */
class ResponseCallStatusRunnable implements Runnable {

    final BrokerResponseCallUI_ responseCallUI;

    private final long callId;

    private final boolean success;

    /**
     * Call id and flag are fixed when the runnable is built, not when it runs.
     */
    ResponseCallStatusRunnable(BrokerResponseCallUI_ responseCallUI, long callId, boolean success) {
        this.responseCallUI = responseCallUI;
        this.callId = callId;
        this.success = success;
    }

    @Override
    public void run() {
        try {
            responseCallUI.checkStatus(callId, success);
        } catch (RuntimeException e) {
            Log.e("BrokerResponseCallUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

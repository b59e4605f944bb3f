package com.cyratra.miju.plugin.call.ui;

import android.util.Log;

import com.cyratra.miju.api.result.ResponseCallData;

/**
 * Posted to open a chat from response data; a runtime error is logged and not rethrown.
 */
class ResponseCallDataRunnable implements Runnable {

    final BrokerResponseCallUI_ responseCallUI;

    private final ResponseCallData data;

    ResponseCallDataRunnable(BrokerResponseCallUI_ responseCallUI, ResponseCallData data) {
        this.responseCallUI = responseCallUI;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            responseCallUI.openChat(data);
        } catch (RuntimeException e) {
            Log.e("BrokerResponseCallUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

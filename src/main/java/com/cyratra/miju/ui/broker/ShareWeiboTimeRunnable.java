package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Runnable that passes a fixed long to the superclass fetchWeiboPic; RuntimeExceptions are logged
 * and swallowed.
 */
class ShareWeiboTimeRunnable implements Runnable {

    final ShareWeiboUI_ owner;
    private final long value;

    ShareWeiboTimeRunnable(ShareWeiboUI_ owner, long value) {
        this.owner = owner;
        this.value = value;
    }

    public void run() {
        try {
            ShareWeiboUI_.callSuperFetchWeiboPic(owner, value);
        } catch (RuntimeException e) {
            Log.e("ShareWeiboUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Runnable that passes a fixed text to the superclass showToast4; RuntimeExceptions are logged and
 * swallowed.
 */
class ShareWeiboTextRunnable implements Runnable {

    final ShareWeiboUI_ owner;
    private final String text;

    ShareWeiboTextRunnable(ShareWeiboUI_ owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public void run() {
        try {
            ShareWeiboUI_.callSuperShowToast4(owner, text);
        } catch (RuntimeException e) {
            Log.e("ShareWeiboUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

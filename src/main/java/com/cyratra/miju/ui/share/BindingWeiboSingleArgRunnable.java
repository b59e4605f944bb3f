/*
 * Runnable holding one message that, when run, passes it with its owner to
 * BindingWeiboUI_.callSuperShowMessage. A RuntimeException from that call is logged and swallowed
 * rather than propagated.
 */
package com.cyratra.miju.ui.share;

import android.util.Log;

class BindingWeiboSingleArgRunnable implements Runnable {
    final BindingWeiboUI_ owner;
    private final String message;

    BindingWeiboSingleArgRunnable(BindingWeiboUI_ owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            BindingWeiboUI_.callSuperShowMessage(owner, message);
        } catch (RuntimeException e) {
            Log.e("BindingWeiboUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Runnable that carries one message and, when run, passes it with its owner to the static
 * BindingWeiboIsclientUI_.callSuperShowMessage. A RuntimeException thrown there is logged as an
 * error and swallowed, so it does not reach the thread running the runnable.
 */
package com.cyratra.miju.ui.share;

import android.util.Log;

class BindingWeiboIsclientSingleArgRunnable implements Runnable {
    final BindingWeiboIsclientUI_ owner;
    private final String message;

    BindingWeiboIsclientSingleArgRunnable(BindingWeiboIsclientUI_ owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            BindingWeiboIsclientUI_.callSuperShowMessage(owner, message);
        } catch (RuntimeException e) {
            Log.e("BindingWeiboIsclientUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

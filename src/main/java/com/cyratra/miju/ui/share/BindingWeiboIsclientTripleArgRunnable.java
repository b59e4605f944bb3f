/*
 * Runnable that captures a uid, token and expiry string at construction and, when run, hands them
 * with its owner to BindingWeiboIsclientUI_.callSuperBindWeibo. Any RuntimeException from that
 * call is logged under the tag BindingWeiboIsclientUI_ and swallowed, so run ends normally instead
 * of propagating it.
 */
package com.cyratra.miju.ui.share;

import android.util.Log;

class BindingWeiboIsclientTripleArgRunnable implements Runnable {
    final BindingWeiboIsclientUI_ owner;
    private final String uid;
    private final String token;
    private final String expiresIn;

    BindingWeiboIsclientTripleArgRunnable(BindingWeiboIsclientUI_ owner, String uid, String token, String expiresIn) {
        this.owner = owner;
        this.uid = uid;
        this.token = token;
        this.expiresIn = expiresIn;
    }

    @Override
    public void run() {
        try {
            BindingWeiboIsclientUI_.callSuperBindWeibo(owner, uid, token, expiresIn);
        } catch (RuntimeException e) {
            Log.e("BindingWeiboIsclientUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Runnable that stores uid, token and expiry strings when built and, when run, forwards them with
 * its owner to BindingWeiboUI_.callSuperBindWeibo. A RuntimeException raised there is logged under
 * the tag BindingWeiboUI_ and not rethrown.
 */
package com.cyratra.miju.ui.share;

import android.util.Log;

class BindingWeiboTripleArgRunnable implements Runnable {
    final BindingWeiboUI_ owner;
    private final String uid;
    private final String token;
    private final String expiresIn;

    BindingWeiboTripleArgRunnable(BindingWeiboUI_ owner, String uid, String token, String expiresIn) {
        this.owner = owner;
        this.uid = uid;
        this.token = token;
        this.expiresIn = expiresIn;
    }

    @Override
    public void run() {
        try {
            BindingWeiboUI_.callSuperBindWeibo(owner, uid, token, expiresIn);
        } catch (RuntimeException e) {
            Log.e("BindingWeiboUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

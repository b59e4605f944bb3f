/*
 * When run, passes the stored client id and flag to the static
 * MyClientHomepageUI_.callSuperUpdateBlacklist on whichever thread runs it. A RuntimeException
 * thrown there is logged under the MyClientHomepageUI_ tag instead of escaping run().
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageClientIdRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final long clientId;
    private final boolean flag;

    HomepageClientIdRunnable(MyClientHomepageUI_ owner, long clientId, boolean flag) {
        this.owner = owner;
        this.clientId = clientId;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperUpdateBlacklist(this.owner, this.clientId, this.flag);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

/*
 * When run, calls MyClientHomepageUI_.callSuperDeleteClient for the owner. A RuntimeException from
 * it is logged, not rethrown.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageResetRunnable implements Runnable {
    final MyClientHomepageUI_ owner;

    HomepageResetRunnable(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperDeleteClient(this.owner);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

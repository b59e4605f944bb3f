/*
 * When run, calls MyClientHomepageUI_.callSuperLoadThreads for the owner. A RuntimeException from
 * it is logged rather than propagated.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageRefreshRunnable implements Runnable {
    final MyClientHomepageUI_ owner;

    HomepageRefreshRunnable(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperLoadThreads(this.owner);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

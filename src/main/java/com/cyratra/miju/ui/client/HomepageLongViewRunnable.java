/*
 * When run, passes the stored client id, flag and target view to
 * MyClientHomepageUI_.callSuperUpdateStar, in that order. All three values are fixed at
 * construction. A RuntimeException thrown there is caught and logged instead of leaving run().
 */
package com.cyratra.miju.ui.client;

import android.util.Log;
import android.view.View;

class HomepageLongViewRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final long clientId;
    private final boolean flag;
    private final View target;

    HomepageLongViewRunnable(MyClientHomepageUI_ owner, long clientId, boolean flag, View target) {
        this.owner = owner;
        this.clientId = clientId;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperUpdateStar(this.owner, this.clientId, this.flag, this.target);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

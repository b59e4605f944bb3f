/*
 * When run, hands its two stored flags, in constructor order, to
 * MyClientHomepageUI_.callSuperApplyBlacklistResult. A RuntimeException thrown by that call is
 * caught and logged rather than propagated out of run().
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageDualFlagRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final boolean flagA;
    private final boolean flagB;

    HomepageDualFlagRunnable(MyClientHomepageUI_ owner, boolean flagA, boolean flagB) {
        this.owner = owner;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperApplyBlacklistResult(this.owner, this.flagA, this.flagB);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

/*
 * When run, passes the stored flag to MyClientHomepageUI_.callSuperApplyDeleteResult. Any
 * RuntimeException from that call is logged under the MyClientHomepageUI_ tag and goes no further.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageFlagRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final boolean flag;

    HomepageFlagRunnable(MyClientHomepageUI_ owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperApplyDeleteResult(this.owner, this.flag);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

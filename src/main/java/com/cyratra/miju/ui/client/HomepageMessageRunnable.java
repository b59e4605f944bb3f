/*
 * When run, hands the stored text to MyClientHomepageUI_.callSuperHandleError. Any
 * RuntimeException from that call is caught and logged under the MyClientHomepageUI_ tag.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageMessageRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final String text;

    HomepageMessageRunnable(MyClientHomepageUI_ owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperHandleError(this.owner, this.text);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

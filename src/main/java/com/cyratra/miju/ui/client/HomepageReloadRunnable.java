/*
 * When run, calls MyClientHomepageUI_.callSuperLoadQuestions for the owner. Any RuntimeException
 * is caught and logged.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

class HomepageReloadRunnable implements Runnable {
    final MyClientHomepageUI_ owner;

    HomepageReloadRunnable(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperLoadQuestions(this.owner);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}

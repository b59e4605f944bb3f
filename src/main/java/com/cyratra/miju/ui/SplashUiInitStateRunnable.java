/*
 * Calls initState on a SplashUI_ when run, logging any RuntimeException under the SplashUI_ tag
 * instead of rethrowing it.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class SplashUiInitStateRunnable implements Runnable {
    final SplashUI_ splashUi;

    SplashUiInitStateRunnable(SplashUI_ ui) {
        this.splashUi = ui;
    }

    @Override
    public void run() {
        try {
            this.splashUi.initState();
        } catch (RuntimeException e) {
            Log.e("SplashUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

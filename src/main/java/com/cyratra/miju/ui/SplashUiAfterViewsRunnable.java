/*
 * Calls afterViews on a SplashUI_ when run, logging any RuntimeException under the SplashUI_ tag
 * instead of rethrowing it.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class SplashUiAfterViewsRunnable implements Runnable {
    final SplashUI_ splashUi;

    SplashUiAfterViewsRunnable(SplashUI_ ui) {
        this.splashUi = ui;
    }

    @Override
    public void run() {
        try {
            this.splashUi.afterViews();
        } catch (RuntimeException e) {
            Log.e("SplashUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

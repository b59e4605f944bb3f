/*
 * Finishes splashUi unconditionally when run, without the checkCanProceed test used by
 * SplashFinishRunnable; any exception is traced under the SplashDuration tag and swallowed.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.http.AppLogger;

class SplashMaxDurationRunnable implements Runnable {
    final SplashUI outer;
    final SplashUI splashUi;

    SplashMaxDurationRunnable(SplashUI ui, SplashUI splashUi) {
        this.outer = ui;
        this.splashUi = splashUi;
    }

    @Override
    public final void run() {
        try {
            this.splashUi.finish();
        } catch (Exception ex) {
            AppLogger.trace("SplashDuration", "DISPLAY_DURATION_MAX run() ex = " + ex.getMessage());
        }
    }
}

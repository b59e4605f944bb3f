/*
 * Finishes the splash activity only when SplashUI.checkCanProceed allows it; any exception is
 * traced through AppLogger rather than propagated.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.http.AppLogger;

class SplashFinishRunnable implements Runnable {
    final SplashUI outer;
    final SplashUI splashUi;

    /**
     * Both SplashUI references are stored, but run reads only splashUi.
     */
    SplashFinishRunnable(SplashUI ui, SplashUI splashUi) {
        this.outer = ui;
        this.splashUi = splashUi;
    }

    @Override
    public final void run() {
        try {
            if (SplashUI.checkCanProceed(this.splashUi)) {
                this.splashUi.finish();
            }
        } catch (Exception ex) {
            AppLogger.trace("WelcomeDuration", "DISPLAY_DURATION run() ex = " + ex.getMessage());
        }
    }
}

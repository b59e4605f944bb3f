/*
 * Runs the version check and then the profiling setup on outer, and only after both calls marks
 * splashUi as ready.
 */
package com.cyratra.miju.ui;

class SplashInitRunnable implements Runnable {
    final SplashUI outer;
    final SplashUI splashUi;

    SplashInitRunnable(SplashUI ui, SplashUI splashUi) {
        this.outer = ui;
        this.splashUi = splashUi;
    }

    @Override
    public final void run() {
        this.outer.checkAppVersion();
        this.outer.initProfiling();
        SplashUI.markReady(splashUi);
    }
}

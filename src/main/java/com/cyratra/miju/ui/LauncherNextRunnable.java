package com.cyratra.miju.ui;

/**
 * Goes on from the launcher when the splash page is not shown.
 */
class LauncherNextRunnable implements Runnable {
    final LauncherUI launcher;

    LauncherNextRunnable(LauncherUI launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Takes the same path as a RESULT_OK splash result, which also finishes the launcher.
        this.launcher.openNext();
    }
}

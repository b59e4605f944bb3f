/*
 * Lets superFetchStopReason on an ExitUI_ be scheduled as a Runnable, carrying the millisecond
 * value given at construction.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class ExitDelayRunnable implements Runnable {
    final ExitUI_ exitUi;
    private final long milliSeconds;

    ExitDelayRunnable(ExitUI_ ui, long milliSeconds) {
        this.exitUi = ui;
        this.milliSeconds = milliSeconds;
    }

    @Override
    public void run() {
        // A RuntimeException is logged under the ExitUI_ tag and not rethrown.
        try {
            this.exitUi.superFetchStopReason(this.milliSeconds);
        } catch (RuntimeException e) {
            Log.e("ExitUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

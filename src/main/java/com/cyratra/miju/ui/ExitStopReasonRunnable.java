/*
 * Captures a StopReasonResult and passes it to superShowStopReason on an ExitUI_ when run, so the
 * result can be handed over inside a Runnable.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.api.result.StopReasonResult;

class ExitStopReasonRunnable implements Runnable {
    final ExitUI_ exitUi;
    private final StopReasonResult stopReason;

    ExitStopReasonRunnable(ExitUI_ ui, StopReasonResult stopReason) {
        this.exitUi = ui;
        this.stopReason = stopReason;
    }

    @Override
    public void run() {
        // A RuntimeException is logged under the ExitUI_ tag and swallowed, so run returns
        // normally.
        try {
            this.exitUi.superShowStopReason(this.stopReason);
        } catch (RuntimeException e) {
            Log.e("ExitUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

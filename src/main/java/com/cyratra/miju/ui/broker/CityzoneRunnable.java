/*
 * Runs ui.initViews() and logs any RuntimeException it throws instead of rethrowing it, so a
 * failure there does not escape the thread that runs this task.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class CityzoneRunnable
    implements Runnable
{

    final CityzoneUI_ ui;

    CityzoneRunnable(CityzoneUI_ cityzoneui_) {
        ui = cityzoneui_;
    }

    @Override
    public void run() {
        try {
            ui.initViews();
        } catch (RuntimeException runtimeexception) {
            Log.e("CityzoneUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

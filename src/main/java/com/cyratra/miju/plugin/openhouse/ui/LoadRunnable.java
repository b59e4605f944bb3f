/*
 * Runnable that calls the screen's superLoadThreads and logs any RuntimeException it throws rather
 * than rethrowing it.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class LoadRunnable implements Runnable {

    LoadRunnable(InOpenHouseUI_ inopenhouseui_) {
        ui = inopenhouseui_;
    }

    @Override
    public void run() {
        try {
            ui.superLoadThreads();
        }
        catch (RuntimeException runtimeexception) {
            Log.e("InOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }

    final InOpenHouseUI_ ui;
}

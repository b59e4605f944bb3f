/*
 * Runnable that calls the screen's superCloseHouse and logs any RuntimeException so it does not
 * leave run.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class ReloadRunnable implements Runnable {

    ReloadRunnable(InOpenHouseUI_ inopenhouseui_) {
        ui = inopenhouseui_;
    }

    @Override
    public void run() {
        try {
            ui.superCloseHouse();
        }
        catch (RuntimeException runtimeexception) {
            Log.e("InOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }

    final InOpenHouseUI_ ui;
}

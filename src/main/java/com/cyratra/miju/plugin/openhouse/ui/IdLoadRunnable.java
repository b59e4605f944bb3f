/*
 * Runnable that passes the stored house id to the screen's superHandleCloseResult and logs any
 * RuntimeException instead of letting it escape run.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.util.Log;

class IdLoadRunnable implements Runnable {

    IdLoadRunnable(InOpenHouseUI_ inopenhouseui_, long l) {
        ui = inopenhouseui_;
        houseId = l;
    }

    @Override
    public void run() {
        try {
            ui.superHandleCloseResult(houseId);
        }
        catch (RuntimeException runtimeexception) {
            Log.e("InOpenHouseUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }

    private final long houseId;
    final InOpenHouseUI_ ui;
}

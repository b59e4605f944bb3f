/*
 * Captures a boolean and, when run, passes it to the property-district screen's
 * callSuperOnSaveResult.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditPropertyDistrictFlagRunnable implements Runnable {
    final EditPropertyDistrictUI_ ui;
    private final boolean flag;

    EditPropertyDistrictFlagRunnable(EditPropertyDistrictUI_ ui, boolean flag) {
        this.ui = ui;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditPropertyDistrictUI_.callSuperOnSaveResult(ui, flag);
        } catch (RuntimeException e) {
            Log.e("EditPropertyDistrictUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

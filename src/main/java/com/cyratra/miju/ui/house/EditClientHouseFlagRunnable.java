package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Delivers the save outcome flag to the base onSaveResult. Runtime exceptions are logged.
 */
class EditClientHouseFlagRunnable implements Runnable {
    final EditClientHouseUI_ ui;
    private final boolean flag;

    EditClientHouseFlagRunnable(EditClientHouseUI_ ui, boolean flag) {
        this.ui = ui;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            ui.callSuperOnSaveResult(flag);
        } catch (RuntimeException e) {
            Log.e("EditClientHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

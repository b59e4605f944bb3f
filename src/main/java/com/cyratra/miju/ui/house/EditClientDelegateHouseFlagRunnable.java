/*
 * Carries a boolean fixed at construction to the UI's static callSuperOnSaveResult when run, so a
 * save result can be queued as a Runnable.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Delivers the save outcome flag to the base onSaveResult. Runtime exceptions are logged.
 */
class EditClientDelegateHouseFlagRunnable implements Runnable {
    final EditClientDelegateHouseUI_ ui;
    /**
     * Final, so the value delivered is the one captured when the runnable was built.
     */
    private final boolean flag;

    EditClientDelegateHouseFlagRunnable(EditClientDelegateHouseUI_ ui, boolean flag) {
        this.ui = ui;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditClientDelegateHouseUI_.callSuperOnSaveResult(ui, flag);
        } catch (RuntimeException e) {
            Log.e("EditClientDelegateHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

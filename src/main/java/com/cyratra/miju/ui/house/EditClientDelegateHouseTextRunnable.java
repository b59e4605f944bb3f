package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Delivers the error text to the base showSaveError. Runtime exceptions are logged, not rethrown.
 */
class EditClientDelegateHouseTextRunnable implements Runnable {
    final EditClientDelegateHouseUI_ ui;
    private final String text;

    EditClientDelegateHouseTextRunnable(EditClientDelegateHouseUI_ ui, String text) {
        this.ui = ui;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            EditClientDelegateHouseUI_.callSuperShowSaveError(ui, text);
        } catch (RuntimeException e) {
            Log.e("EditClientDelegateHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

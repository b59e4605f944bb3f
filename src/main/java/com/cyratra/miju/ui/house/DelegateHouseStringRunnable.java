package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Passes a string to the base showError. Runtime exceptions are logged instead of propagating.
 */
class DelegateHouseStringRunnable implements Runnable {
    final DelegateHouseUI_ ui;
    private final String text;

    DelegateHouseStringRunnable(DelegateHouseUI_ ui, String text) {
        this.ui = ui;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            DelegateHouseUI_.callSuperShowError(ui, text);
        } catch (RuntimeException e) {
            Log.e("DelegateHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

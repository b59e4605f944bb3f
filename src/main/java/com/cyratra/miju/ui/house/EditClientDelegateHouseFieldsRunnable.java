package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Passes two strings and a count to the base saveHouse in constructor order. Runtime exceptions are
 * logged.
 */
class EditClientDelegateHouseFieldsRunnable implements Runnable {
    final EditClientDelegateHouseUI_ ui;
    private final String first;
    private final String second;
    private final int count;

    EditClientDelegateHouseFieldsRunnable(EditClientDelegateHouseUI_ ui, String first, String second, int count) {
        this.ui = ui;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    @Override
    public void run() {
        try {
            EditClientDelegateHouseUI_.callSuperSaveHouse(ui, first, second, count);
        } catch (RuntimeException e) {
            Log.e("EditClientDelegateHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

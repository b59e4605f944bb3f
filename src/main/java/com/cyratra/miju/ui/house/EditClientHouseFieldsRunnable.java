/*
 * Packages three strings taken at construction into a Runnable that, when run, hands them
 * unchanged to the UI's callSuperSaveHouse.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Passes three strings to the base saveHouse in constructor order. Runtime exceptions are logged.
 */
class EditClientHouseFieldsRunnable implements Runnable {
    final EditClientHouseUI_ ui;
    private final String first;
    private final String second;
    private final String third;

    EditClientHouseFieldsRunnable(EditClientHouseUI_ ui, String first, String second, String third) {
        this.ui = ui;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        try {
            // An instance call on ui rather than a static helper; a null ui throws
            // NullPointerException here, which the catch below logs like any other runtime
            // exception.
            ui.callSuperSaveHouse(first, second, third);
        } catch (RuntimeException e) {
            Log.e("EditClientHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

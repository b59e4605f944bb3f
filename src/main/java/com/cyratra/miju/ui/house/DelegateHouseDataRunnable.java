package com.cyratra.miju.ui.house;

import android.util.Log;

import com.cyratra.miju.api.result.DelegateHouseData;

/**
 * Delivers loaded data to the base showHouseList. Runtime exceptions are logged so the posting thread does not
 * crash.
 */
class DelegateHouseDataRunnable implements Runnable {
    final DelegateHouseUI_ ui;
    private final DelegateHouseData data;

    DelegateHouseDataRunnable(DelegateHouseUI_ ui, DelegateHouseData data) {
        this.ui = ui;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            DelegateHouseUI_.callSuperShowHouseList(ui, data);
        } catch (RuntimeException e) {
            Log.e("DelegateHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

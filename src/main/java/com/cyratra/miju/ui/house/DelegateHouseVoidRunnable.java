package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runs the base loadData and logs any runtime exception instead of rethrowing it.
 */
class DelegateHouseVoidRunnable implements Runnable {
    final DelegateHouseUI_ ui;

    DelegateHouseVoidRunnable(DelegateHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            DelegateHouseUI_.callSuperLoadData(ui);
        } catch (RuntimeException e) {
            Log.e("DelegateHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

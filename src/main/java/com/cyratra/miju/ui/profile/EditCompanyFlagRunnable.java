/*
 * Captures a boolean at construction and, when run, passes it to the edit-company screen's
 * accessOnSaveFinished.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditCompanyFlagRunnable implements Runnable {
    final EditCompanyUI_ ui;
    private final boolean flag;

    EditCompanyFlagRunnable(EditCompanyUI_ ui, boolean flag) {
        this.ui = ui;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditCompanyUI_.accessOnSaveFinished(ui, flag);
        } catch (RuntimeException e) {
            Log.e("EditCompanyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

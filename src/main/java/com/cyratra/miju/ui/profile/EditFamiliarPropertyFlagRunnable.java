/*
 * Captures a boolean and, when run, passes it to the familiar-property screen's
 * accessOnSaveFinished callback.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditFamiliarPropertyFlagRunnable implements Runnable {
    final EditFamiliarPropertyUI_ ui;
    private final boolean flag;

    EditFamiliarPropertyFlagRunnable(EditFamiliarPropertyUI_ ui, boolean flag) {
        this.ui = ui;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditFamiliarPropertyUI_.accessOnSaveFinished(ui, flag);
        } catch (RuntimeException e) {
            Log.e("EditFamiliarPropertyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Delivers the save outcome flag to the base onSaveResult. Runtime exceptions are logged.
 */
class EditLabelsFlagRunnable implements Runnable {
    final EditLabelsUI_ ui;
    private final boolean flag;

    EditLabelsFlagRunnable(EditLabelsUI_ ui, boolean flag) {
        this.ui = ui;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            ui.callSuperOnSaveResult(flag);
        } catch (RuntimeException e) {
            Log.e("EditLabelsUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runs the base saveTags and logs any runtime exception instead of rethrowing it.
 */
class EditLabelsVoidRunnable implements Runnable {
    final EditLabelsUI_ ui;

    EditLabelsVoidRunnable(EditLabelsUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            ui.callSuperSaveTags();
        } catch (RuntimeException e) {
            Log.e("EditLabelsUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

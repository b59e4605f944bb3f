/*
 * Holds a message string and, when run, passes it to the edit-company screen's accessShowError.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditCompanyStringRunnable implements Runnable {
    final EditCompanyUI_ ui;
    private final String text;

    EditCompanyStringRunnable(EditCompanyUI_ ui, String text) {
        this.ui = ui;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            EditCompanyUI_.accessShowError(ui, text);
        } catch (RuntimeException e) {
            Log.e("EditCompanyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Holds search text captured at construction and, when run, passes it to the edit-company screen's
 * accessSearchCompanies.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditCompanyTextRunnable implements Runnable {
    final EditCompanyUI_ ui;
    private final String text;

    EditCompanyTextRunnable(EditCompanyUI_ ui, String text) {
        this.ui = ui;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            EditCompanyUI_.accessSearchCompanies(ui, text);
        } catch (RuntimeException e) {
            Log.e("EditCompanyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

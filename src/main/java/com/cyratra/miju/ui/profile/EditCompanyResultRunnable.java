/*
 * Holds a CompanyResult and, when run, delivers it to the edit-company screen's
 * accessOnCompanyResult, so the result can be handed to the screen through any Runnable queue.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.api.result.CompanyResult;

class EditCompanyResultRunnable implements Runnable {
    final EditCompanyUI_ ui;
    private final CompanyResult result;

    EditCompanyResultRunnable(EditCompanyUI_ ui, CompanyResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            EditCompanyUI_.accessOnCompanyResult(ui, result);
        } catch (RuntimeException e) {
            Log.e("EditCompanyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Holds an UpdateCountResult and, when run, passes it to the edit-phone screen's
 * callSuperOnUpdateResult, so the update outcome can be delivered as a plain Runnable.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.api.result.UpdateCountResult;

class EditPhoneUpdateCountRunnable implements Runnable {
    final EditPhoneUI_ ui;
    private final UpdateCountResult result;

    EditPhoneUpdateCountRunnable(EditPhoneUI_ ui, UpdateCountResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            EditPhoneUI_.callSuperOnUpdateResult(ui, result);
        } catch (RuntimeException e) {
            Log.e("EditPhoneUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Holds a VerifycodeResult and, when run, passes it to the edit-phone screen's
 * callSuperOnVerifyCodeResult through a Runnable.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.api.result.VerifycodeResult;

class EditPhoneVerifyResultRunnable implements Runnable {
    final EditPhoneUI_ ui;
    private final VerifycodeResult result;

    EditPhoneVerifyResultRunnable(EditPhoneUI_ ui, VerifycodeResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            EditPhoneUI_.callSuperOnVerifyCodeResult(ui, result);
        } catch (RuntimeException e) {
            Log.e("EditPhoneUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

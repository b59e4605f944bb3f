/*
 * Holds a SendCodeRequestModel and, when run, passes it to the edit-phone screen's
 * callSuperRequestVerifyCode, so the code request can be queued as a plain Runnable.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.model.SendCodeRequestModel;

class EditPhoneRequestRunnable implements Runnable {
    final EditPhoneUI_ ui;
    private final SendCodeRequestModel request;

    EditPhoneRequestRunnable(EditPhoneUI_ ui, SendCodeRequestModel request) {
        this.ui = ui;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            EditPhoneUI_.callSuperRequestVerifyCode(ui, request);
        } catch (RuntimeException e) {
            Log.e("EditPhoneUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

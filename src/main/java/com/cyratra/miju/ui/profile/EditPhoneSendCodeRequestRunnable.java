/*
 * Holds a SendCodeRequestModel and, when run, passes it to the send-code screen's
 * callSuperCheckPhoneExists, so the check can be scheduled as a plain Runnable.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.model.SendCodeRequestModel;

class EditPhoneSendCodeRequestRunnable implements Runnable {
    final EditPhoneSendCodeUI_ ui;
    private final SendCodeRequestModel request;

    EditPhoneSendCodeRequestRunnable(EditPhoneSendCodeUI_ ui, SendCodeRequestModel request) {
        this.ui = ui;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            EditPhoneSendCodeUI_.callSuperCheckPhoneExists(ui, request);
        } catch (RuntimeException e) {
            Log.e("EditPhoneSendCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

/*
 * Holds a VerifycodeResult and, when run, passes it to the send-code screen's
 * callSuperOnVerifycodeResult, so the result reaches the screen through a Runnable queue.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.api.result.VerifycodeResult;

class EditPhoneSendCodeVerifyResultRunnable implements Runnable {
    final EditPhoneSendCodeUI_ ui;
    private final VerifycodeResult result;

    EditPhoneSendCodeVerifyResultRunnable(EditPhoneSendCodeUI_ ui, VerifycodeResult result) {
        this.ui = ui;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            EditPhoneSendCodeUI_.callSuperOnVerifycodeResult(ui, result);
        } catch (RuntimeException e) {
            Log.e("EditPhoneSendCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

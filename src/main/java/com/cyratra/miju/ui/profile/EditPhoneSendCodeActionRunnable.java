/*
 * Takes no argument and, when run, calls the send-code screen's callSuperRequestVerifycode.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditPhoneSendCodeActionRunnable implements Runnable {
    final EditPhoneSendCodeUI_ ui;

    EditPhoneSendCodeActionRunnable(EditPhoneSendCodeUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        try {
            EditPhoneSendCodeUI_.callSuperRequestVerifycode(ui);
        } catch (RuntimeException e) {
            Log.e("EditPhoneSendCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

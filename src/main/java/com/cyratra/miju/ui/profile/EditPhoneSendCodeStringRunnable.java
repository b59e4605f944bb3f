/*
 * Holds a message string and, when run, passes it to the send-code screen's callSuperShowError.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditPhoneSendCodeStringRunnable implements Runnable {
    final EditPhoneSendCodeUI_ ui;
    private final String text;

    EditPhoneSendCodeStringRunnable(EditPhoneSendCodeUI_ ui, String text) {
        this.ui = ui;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            EditPhoneSendCodeUI_.callSuperShowError(ui, text);
        } catch (RuntimeException e) {
            Log.e("EditPhoneSendCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

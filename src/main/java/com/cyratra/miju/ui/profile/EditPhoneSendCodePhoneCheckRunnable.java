/*
 * Holds a PhoneIsExistData and, when run, passes it to the send-code screen's
 * callSuperOnPhoneExists, so the phone-check answer can be delivered through a Runnable queue.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.api.result.PhoneIsExistData;

class EditPhoneSendCodePhoneCheckRunnable implements Runnable {
    final EditPhoneSendCodeUI_ ui;
    private final PhoneIsExistData data;

    EditPhoneSendCodePhoneCheckRunnable(EditPhoneSendCodeUI_ ui, PhoneIsExistData data) {
        this.ui = ui;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            EditPhoneSendCodeUI_.callSuperOnPhoneExists(ui, data);
        } catch (RuntimeException e) {
            Log.e("EditPhoneSendCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

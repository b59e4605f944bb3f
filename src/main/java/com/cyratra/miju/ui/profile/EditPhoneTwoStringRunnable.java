/*
 * Holds a phone and a code and, when run, passes both in that order to the edit-phone screen's
 * callSuperUpdatePhone.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditPhoneTwoStringRunnable implements Runnable {
    final EditPhoneUI_ ui;
    private final String phone;
    private final String code;

    EditPhoneTwoStringRunnable(EditPhoneUI_ ui, String phone, String code) {
        this.ui = ui;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            EditPhoneUI_.callSuperUpdatePhone(ui, phone, code);
        } catch (RuntimeException e) {
            Log.e("EditPhoneUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

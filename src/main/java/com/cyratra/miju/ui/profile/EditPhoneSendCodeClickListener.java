/*
 * Belongs to the edit-phone screen, not the send-code screen, and forwards a click to its
 * onSendCodeClick.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPhoneSendCodeClickListener implements View.OnClickListener {
    final EditPhoneUI_ ui;

    EditPhoneSendCodeClickListener(EditPhoneUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSendCodeClick();
    }
}

/*
 * Routes a click on the attached view to the send-code screen's onSendClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPhoneSendCodeSendClickListener implements View.OnClickListener {
    final EditPhoneSendCodeUI_ ui;

    EditPhoneSendCodeSendClickListener(EditPhoneSendCodeUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSendClick();
    }
}

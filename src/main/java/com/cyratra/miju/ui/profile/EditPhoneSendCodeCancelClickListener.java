/*
 * Routes a click on the attached view to the send-code screen's onCancelClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPhoneSendCodeCancelClickListener implements View.OnClickListener {
    final EditPhoneSendCodeUI_ ui;

    EditPhoneSendCodeCancelClickListener(EditPhoneSendCodeUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onCancelClick();
    }
}

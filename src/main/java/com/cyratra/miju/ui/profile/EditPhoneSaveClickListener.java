/*
 * Routes a click on the attached view to the edit-phone screen's onSaveClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPhoneSaveClickListener implements View.OnClickListener {
    final EditPhoneUI_ ui;

    EditPhoneSaveClickListener(EditPhoneUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSaveClick();
    }
}

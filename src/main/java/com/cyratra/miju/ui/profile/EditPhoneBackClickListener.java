/*
 * Routes a click on the attached view to the edit-phone screen's onBackClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPhoneBackClickListener implements View.OnClickListener {
    final EditPhoneUI_ ui;

    EditPhoneBackClickListener(EditPhoneUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onBackClick();
    }
}

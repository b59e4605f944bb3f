/*
 * Routes a click on the attached view to the edit-company screen's onCancel handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditCompanyCancelClickListener implements View.OnClickListener {
    final EditCompanyUI_ ui;

    EditCompanyCancelClickListener(EditCompanyUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onCancel();
    }
}

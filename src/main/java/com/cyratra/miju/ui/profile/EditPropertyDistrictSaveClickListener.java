/*
 * Routes a click on the attached view to the property-district screen's onSaveClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPropertyDistrictSaveClickListener implements View.OnClickListener {
    final EditPropertyDistrictUI_ ui;

    EditPropertyDistrictSaveClickListener(EditPropertyDistrictUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSaveClick();
    }
}

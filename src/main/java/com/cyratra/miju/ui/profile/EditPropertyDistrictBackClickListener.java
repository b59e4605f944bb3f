/*
 * Routes a click on the attached view to the property-district screen's onBackClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPropertyDistrictBackClickListener implements View.OnClickListener {
    final EditPropertyDistrictUI_ ui;

    EditPropertyDistrictBackClickListener(EditPropertyDistrictUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onBackClick();
    }
}

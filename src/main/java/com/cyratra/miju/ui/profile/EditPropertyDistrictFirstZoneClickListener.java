/*
 * Routes a click on the attached view to the property-district screen's onFirstZoneClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPropertyDistrictFirstZoneClickListener implements View.OnClickListener {
    final EditPropertyDistrictUI_ ui;

    EditPropertyDistrictFirstZoneClickListener(EditPropertyDistrictUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onFirstZoneClick();
    }
}

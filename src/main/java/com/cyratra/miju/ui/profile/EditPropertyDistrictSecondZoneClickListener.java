/*
 * Routes a click on the attached view to the property-district screen's onSecondZoneClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPropertyDistrictSecondZoneClickListener implements View.OnClickListener {
    final EditPropertyDistrictUI_ ui;

    EditPropertyDistrictSecondZoneClickListener(EditPropertyDistrictUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSecondZoneClick();
    }
}

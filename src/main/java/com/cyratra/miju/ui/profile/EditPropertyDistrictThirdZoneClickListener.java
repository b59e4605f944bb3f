/*
 * Routes a click on the attached view to the property-district screen's onThirdZoneClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPropertyDistrictThirdZoneClickListener implements View.OnClickListener {
    final EditPropertyDistrictUI_ ui;

    EditPropertyDistrictThirdZoneClickListener(EditPropertyDistrictUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onThirdZoneClick();
    }
}

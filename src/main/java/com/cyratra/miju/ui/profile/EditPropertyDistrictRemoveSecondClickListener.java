/*
 * Routes a click on the attached view to the property-district screen's onRemoveSecondClick
 * handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPropertyDistrictRemoveSecondClickListener implements View.OnClickListener {
    final EditPropertyDistrictUI_ ui;

    EditPropertyDistrictRemoveSecondClickListener(EditPropertyDistrictUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onRemoveSecondClick();
    }
}

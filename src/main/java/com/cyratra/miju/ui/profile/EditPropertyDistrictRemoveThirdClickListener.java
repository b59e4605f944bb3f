/*
 * Routes a click on the attached view to the property-district screen's onRemoveThirdClick
 * handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditPropertyDistrictRemoveThirdClickListener implements View.OnClickListener {
    final EditPropertyDistrictUI_ ui;

    EditPropertyDistrictRemoveThirdClickListener(EditPropertyDistrictUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onRemoveThirdClick();
    }
}

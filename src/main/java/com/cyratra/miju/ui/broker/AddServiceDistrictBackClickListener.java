/*
 * Click listener that ignores the clicked view and calls its owner's clearSecondDistrict on every
 * click.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class AddServiceDistrictBackClickListener implements View.OnClickListener {

    final AddServiceDistrictUI_ owner;

    AddServiceDistrictBackClickListener(AddServiceDistrictUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.clearSecondDistrict();
    }
}

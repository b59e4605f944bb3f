/*
 * Click listener that ignores the clicked view and calls its owner's onSelectFirstZone on every
 * click.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class AddServiceDistrictDeleteClickListener implements View.OnClickListener {

    final AddServiceDistrictUI_ owner;

    AddServiceDistrictDeleteClickListener(AddServiceDistrictUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onSelectFirstZone();
    }
}

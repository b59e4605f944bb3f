/*
 * Click listener that ignores the clicked view and calls its owner's onCancel on every click.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class AddServiceDistrictSaveClickListener implements View.OnClickListener {

    final AddServiceDistrictUI_ owner;

    AddServiceDistrictSaveClickListener(AddServiceDistrictUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCancel();
    }
}

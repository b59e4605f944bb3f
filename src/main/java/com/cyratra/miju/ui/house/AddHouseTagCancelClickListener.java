/*
 * Click listener that forwards every click to the owner's saveTag. The clicked view is not used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class AddHouseTagCancelClickListener implements View.OnClickListener {

    final AddHouseTagUI_ owner;

    AddHouseTagCancelClickListener(AddHouseTagUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.saveTag();
    }

}

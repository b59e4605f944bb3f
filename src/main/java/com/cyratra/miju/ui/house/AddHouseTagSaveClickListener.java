/*
 * Click listener that forwards every click to the owner's goBack. The clicked view is not used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class AddHouseTagSaveClickListener implements View.OnClickListener {

    final AddHouseTagUI_ owner;

    AddHouseTagSaveClickListener(AddHouseTagUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.goBack();
    }

}

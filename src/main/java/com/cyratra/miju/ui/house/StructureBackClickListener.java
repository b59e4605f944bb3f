/*
 * Click listener that forwards every click to the owner's onBackClick. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class StructureBackClickListener implements View.OnClickListener {

    final StructureUI_ owner;

    StructureBackClickListener(StructureUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackClick();
    }

}

/*
 * Click listener that forwards every click to the owner's onCloseClick. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class UsingRightPeriodCloseClickListener implements View.OnClickListener {

    final UsingRightPeriodUI_ owner;

    UsingRightPeriodCloseClickListener(UsingRightPeriodUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCloseClick();
    }

}

/*
 * Click listener that calls its owner's saveStoreName on every click, whichever view was clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class StoreSecondaryClickListener implements View.OnClickListener {

    final StoreUI_ owner;

    StoreSecondaryClickListener(StoreUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.saveStoreName();
    }
}

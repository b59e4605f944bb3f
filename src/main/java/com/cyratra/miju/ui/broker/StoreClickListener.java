/*
 * Click listener that calls its owner's goBack on every click, whichever view was clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class StoreClickListener implements View.OnClickListener {

    final StoreUI_ owner;

    StoreClickListener(StoreUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.goBack();
    }
}

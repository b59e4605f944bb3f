/*
 * Click listener that forwards every click to its owner's onCloseClick, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class BrokerPhotoSeeEditClickListener implements View.OnClickListener {

    final BrokerPhotoSeeUI_ owner;

    BrokerPhotoSeeEditClickListener(BrokerPhotoSeeUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCloseClick();
    }
}

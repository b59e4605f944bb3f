/*
 * Click listener that forwards every click to its owner's onDownloadClick, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class BrokerPhotoSeeShareClickListener implements View.OnClickListener {

    final BrokerPhotoSeeUI_ owner;

    BrokerPhotoSeeShareClickListener(BrokerPhotoSeeUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onDownloadClick();
    }
}

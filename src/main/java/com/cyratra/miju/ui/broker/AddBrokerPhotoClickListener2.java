/*
 * Click listener that forwards every click to its owner's onGalleryClick, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class AddBrokerPhotoClickListener2 implements View.OnClickListener {

    final AddBrokerPhotoUI_ owner;

    AddBrokerPhotoClickListener2(AddBrokerPhotoUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onGalleryClick();
    }
}

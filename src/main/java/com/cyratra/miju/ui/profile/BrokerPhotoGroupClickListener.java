/*
 * Click listener that sends any click to the photo group activity's onAddPhotoClick; the clicked
 * view is not used.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerPhotoGroupClickListener
    implements View.OnClickListener
{

    final BrokerPhotoGroupUI_ activity_;

    BrokerPhotoGroupClickListener(BrokerPhotoGroupUI_ activity) {
        this.activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onAddPhotoClick();
    }

}

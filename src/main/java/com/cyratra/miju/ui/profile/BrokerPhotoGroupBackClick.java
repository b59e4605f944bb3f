/*
 * Click listener that ignores the clicked view and forwards every click straight to the owner's
 * onBackClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerPhotoGroupBackClick
    implements android.view.View.OnClickListener
{

    final BrokerPhotoGroupUI_ owner;

    BrokerPhotoGroupBackClick(BrokerPhotoGroupUI_ brokerphotogroupui_)
    {
        super();
        owner = brokerphotogroupui_;
    }

    public void onClick(View view)
    {
        owner.onBackClick();
    }
}

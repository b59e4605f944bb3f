/*
 * Click listener that ignores which view was clicked and forwards every click to the owner's
 * onPhoneClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerEditDetailAddressClick
    implements android.view.View.OnClickListener
{

    final BrokerEditDetailUI_ owner;

    BrokerEditDetailAddressClick(BrokerEditDetailUI_ brokereditdetailui_)
    {
        super();
        owner = brokereditdetailui_;
    }

    public void onClick(View view)
    {
        owner.onPhoneClick();
    }
}

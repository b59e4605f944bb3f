/*
 * Click listener that ignores the clicked view and forwards every click straight to the owner's
 * onStoreNameClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerEditDetailPhoneClick
    implements android.view.View.OnClickListener
{

    final BrokerEditDetailUI_ owner;

    BrokerEditDetailPhoneClick(BrokerEditDetailUI_ brokereditdetailui_)
    {
        super();
        owner = brokereditdetailui_;
    }

    public void onClick(View view)
    {
        owner.onStoreNameClick();
    }
}

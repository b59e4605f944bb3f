/*
 * Click listener that discards the clicked view and forwards every click to the owning screen's
 * onCompanyClick method.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerEditDetailAvatarClick
    implements android.view.View.OnClickListener
{

    final BrokerEditDetailUI_ owner;

    BrokerEditDetailAvatarClick(BrokerEditDetailUI_ brokereditdetailui_)
    {
        super();
        owner = brokereditdetailui_;
    }

    public void onClick(View view)
    {
        owner.onCompanyClick();
    }
}

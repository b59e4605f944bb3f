/*
 * Click listener that ignores the clicked view and forwards every click straight to the owner's
 * onWeiboBindClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerEditDetailBindClick
    implements android.view.View.OnClickListener
{

    final BrokerEditDetailUI_ owner;

    BrokerEditDetailBindClick(BrokerEditDetailUI_ brokereditdetailui_)
    {
        super();
        owner = brokereditdetailui_;
    }

    public void onClick(View view)
    {
        owner.onWeiboBindClick();
    }
}

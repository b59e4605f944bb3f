/*
 * Click listener that ignores which view was clicked and forwards every click to the owner's
 * onSignatureClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerEditDetailDeleteClick
    implements android.view.View.OnClickListener
{

    final BrokerEditDetailUI_ owner;

    BrokerEditDetailDeleteClick(BrokerEditDetailUI_ brokereditdetailui_)
    {
        super();
        owner = brokereditdetailui_;
    }

    public void onClick(View view)
    {
        owner.onSignatureClick();
    }
}

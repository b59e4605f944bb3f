/*
 * Click listener that ignores the clicked view and forwards every click straight to the owner's
 * onPhotoClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerEditDetailBackClick
    implements android.view.View.OnClickListener
{

    final BrokerEditDetailUI_ owner;

    BrokerEditDetailBackClick(BrokerEditDetailUI_ brokereditdetailui_)
    {
        super();
        owner = brokereditdetailui_;
    }

    public void onClick(View view)
    {
        owner.onPhotoClick();
    }
}

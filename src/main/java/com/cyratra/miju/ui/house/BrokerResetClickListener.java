/*
 * Forwards each click on the view it is attached to into the activity's onCopyLink, holding the
 * activity it was built with.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BrokerResetClickListener
        implements View.OnClickListener {

    final BrokerHouseSendUI_ activity;

    BrokerResetClickListener(BrokerHouseSendUI_ paramBrokerHouseSendUI_) {
        this.activity = paramBrokerHouseSendUI_;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onCopyLink();
    }
}

/*
 * Forwards each click on the view it is attached to into the activity's onSendToCustomer, keeping
 * that activity reference for the listener's lifetime.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BrokerCancelClickListener
        implements View.OnClickListener {

    final BrokerHouseSendUI_ activity;

    BrokerCancelClickListener(BrokerHouseSendUI_ paramBrokerHouseSendUI_) {
        this.activity = paramBrokerHouseSendUI_;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onSendToCustomer();
    }
}

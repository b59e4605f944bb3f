/*
 * Forwards each click on the view it is attached to into the activity's onShareToFriends; one
 * listener instance is tied to one activity.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BrokerSubmitClickListener
        implements View.OnClickListener {

    final BrokerHouseSendUI_ activity;

    BrokerSubmitClickListener(BrokerHouseSendUI_ paramBrokerHouseSendUI_) {
        this.activity = paramBrokerHouseSendUI_;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.onShareToFriends();
    }
}

/*
 * Click listener that forwards every click to the owner's onMailShare. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BrokerHouseSendActionClickListener implements View.OnClickListener {

    final BrokerHouseSendUI_ owner;

    BrokerHouseSendActionClickListener(BrokerHouseSendUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onMailShare();
    }

}

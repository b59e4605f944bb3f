/*
 * Click listener that forwards every click to the owner's onSendToBroker. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BrokerHouseSendSubmitClickListener implements View.OnClickListener {

    final BrokerHouseSendUI_ owner;

    BrokerHouseSendSubmitClickListener(BrokerHouseSendUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onSendToBroker();
    }

}

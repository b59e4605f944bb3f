/*
 * Forwards any click on the view it is attached to into onContactClick on the held response-call
 * screen, whichever view was clicked.
 */
package com.cyratra.miju.plugin.call.ui;

import android.view.View;

class BrokerResponseCallClickListener implements View.OnClickListener {

    final BrokerResponseCallUI_ responseCallUI;

    BrokerResponseCallClickListener(BrokerResponseCallUI_ responseCallUI) {
        this.responseCallUI = responseCallUI;
    }

    @Override
    public void onClick(View v) {
        responseCallUI.onContactClick();
    }
}

/*
 * Forwards a click on the view it is attached to into the broker detail screen's onBackClick
 * handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerDetailBackClickListener implements View.OnClickListener {
    final BrokerDetailUI_ ui;

    BrokerDetailBackClickListener(BrokerDetailUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onBackClick();
    }
}

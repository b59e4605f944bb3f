/*
 * Click handler for the share button; forwards to onShareClick on the owner's callback as read at
 * click time, or does nothing if it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class BrokerActionShareListener implements android.view.View.OnClickListener {
    final BrokerActionDialog owner;

    BrokerActionShareListener(BrokerActionDialog brokeractiondialog) {
        owner = brokeractiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onShareClick();
        }
    }
}

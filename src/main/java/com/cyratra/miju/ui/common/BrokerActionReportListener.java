/*
 * Click handler for the report button; forwards to onReportClick on the owner's callback as read
 * at click time, or does nothing if it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class BrokerActionReportListener implements android.view.View.OnClickListener {
    final BrokerActionDialog owner;

    BrokerActionReportListener(BrokerActionDialog brokeractiondialog) {
        owner = brokeractiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onReportClick();
        }
    }
}

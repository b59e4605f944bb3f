/*
 * Click handler for the sheet's close button; it forwards to onCloseClick on the owner's callback,
 * read on each click, and does nothing when that is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class BrokerActionCloseListener implements View.OnClickListener {
    final BrokerActionDialog owner;

    BrokerActionCloseListener(BrokerActionDialog brokeractiondialog) {
        owner = brokeractiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onCloseClick();
        }
    }
}

/*
 * Click handler for the star button; hands the owner's starButton to onStartarget so the receiver
 * gets that view, and does nothing without a callback.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class BrokerActionStarListener implements android.view.View.OnClickListener {
    final BrokerActionDialog owner;

    BrokerActionStarListener(BrokerActionDialog brokeractiondialog) {
        owner = brokeractiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onStartarget(owner.starButton);
        }
    }
}

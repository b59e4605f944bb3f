/*
 * Click handler for the more button; it passes the owner's moreButton, not the clicked view, to
 * onMoreClick, and skips the call when no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class BrokerActionMoreListener implements android.view.View.OnClickListener {
    final BrokerActionDialog owner;

    BrokerActionMoreListener(BrokerActionDialog brokeractiondialog) {
        owner = brokeractiondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onMoreClick(owner.moreButton);
        }
    }
}

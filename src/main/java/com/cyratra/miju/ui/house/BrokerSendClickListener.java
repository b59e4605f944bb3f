/*
 * Click listener that hands each view click to the owning SendHouseBrokerUI_ by calling its
 * onSearchClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BrokerSendClickListener implements View.OnClickListener {
    final SendHouseBrokerUI_ owner;

    BrokerSendClickListener(SendHouseBrokerUI_ _owner) { owner = _owner; }

    public void onClick(android.view.View view) {
        // The view argument is not used, so the owner decides what happens.
        owner.onSearchClick();
    }
}

/*
 * Click listener that forwards every click on its view to the owning SendHouseBrokerUI_ by calling
 * its onSendClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

/**
 * Keeps the owner it was built with and adds no state of its own.
 */
class BrokerBackClickListener implements View.OnClickListener {
    final SendHouseBrokerUI_ owner;

    BrokerBackClickListener(SendHouseBrokerUI_ _owner) { owner = _owner; }

    public void onClick(android.view.View view) {
        owner.onSendClick();
    }
}

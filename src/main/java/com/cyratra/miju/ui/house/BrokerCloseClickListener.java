/*
 * Click listener that passes each view click to the owning SendHouseBrokerUI_ through its
 * onCloseClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BrokerCloseClickListener implements View.OnClickListener {
    final SendHouseBrokerUI_ owner;

    BrokerCloseClickListener(SendHouseBrokerUI_ _owner) { owner = _owner; }

    public void onClick(android.view.View view) {
        // The clicked view is ignored, so one instance can serve several views.
        owner.onCloseClick();
    }
}

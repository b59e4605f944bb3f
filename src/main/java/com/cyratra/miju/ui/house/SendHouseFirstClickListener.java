/*
 * Click listener that forwards each click to SendHouseToCustomerUI_'s onSendClick method.
 */
package com.cyratra.miju.ui.house;

class SendHouseFirstClickListener implements android.view.View.OnClickListener {
    final SendHouseToCustomerUI_ owner;

    SendHouseFirstClickListener(SendHouseToCustomerUI_ _owner) { owner = _owner; }

    public void onClick(android.view.View view) {
        // The clicked view is ignored.
        owner.onSendClick();
    }
}

/*
 * Click listener that forwards each click to SendHouseToCustomerUI_'s onBackClick method.
 */
package com.cyratra.miju.ui.house;

class SendHouseSecondClickListener implements android.view.View.OnClickListener {
    final SendHouseToCustomerUI_ owner;

    SendHouseSecondClickListener(SendHouseToCustomerUI_ _owner) { owner = _owner; }

    public void onClick(android.view.View view) {
        // The clicked view is not used.
        owner.onBackClick();
    }
}

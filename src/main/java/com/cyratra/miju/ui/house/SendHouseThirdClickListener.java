/*
 * Click listener that forwards each click to SendHouseToCustomerUI_'s onDoneClick method.
 */
package com.cyratra.miju.ui.house;

class SendHouseThirdClickListener implements android.view.View.OnClickListener {
    final SendHouseToCustomerUI_ owner;

    SendHouseThirdClickListener(SendHouseToCustomerUI_ _owner) { owner = _owner; }


    public void onClick(android.view.View view) {
        // The view argument is ignored.
        owner.onDoneClick();
    }
}

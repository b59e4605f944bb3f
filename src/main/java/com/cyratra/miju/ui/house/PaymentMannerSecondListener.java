/*
 * Forwards any click on the view it is attached to to the payment screen's onConfirmClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PaymentMannerSecondListener implements View.OnClickListener {
    final PaymentMannerUI_ ui;

    PaymentMannerSecondListener(PaymentMannerUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onConfirmClick();
    }
}

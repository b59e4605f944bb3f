/*
 * Forwards any click on the view it is attached to to the payment screen's onBackClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PaymentMannerFirstListener implements View.OnClickListener {
    final PaymentMannerUI_ ui;

    PaymentMannerFirstListener(PaymentMannerUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }
}

/*
 * Click listener that ignores the clicked view and forwards each click to the held fragment's
 * onEditPayment.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class HouseEditPaymentClick implements View.OnClickListener {
    final HouseEditFragment2 fragment;

    HouseEditPaymentClick(HouseEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onEditPayment();
    }
}

/*
 * Gives a group of option views single-choice behaviour: on a click the screen clears selection
 * across items, and the clicked view is then selected.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

import java.util.ArrayList;

class PaymentMannerClickListener implements View.OnClickListener {
    final PaymentMannerUI ui;
    private final ArrayList items;

    PaymentMannerClickListener(PaymentMannerUI ui, ArrayList items) {
        this.ui = ui;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        v.isSelected();
        ui.clearSelection(items);
        v.setSelected(true);
    }
}

/*
 * Click listener that forwards every click to the held HousePriceUI_'s onBackClick and does not
 * examine the clicked view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class HousePriceSaveListener implements View.OnClickListener {
    HousePriceSaveListener(HousePriceUI_ priceUI_) {
        this.ui = priceUI_;
    }

    final HousePriceUI_ ui;

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        this.ui.onBackClick();
    }
}

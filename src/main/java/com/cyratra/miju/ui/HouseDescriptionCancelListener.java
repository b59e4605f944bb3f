/*
 * Click listener that forwards every click to the held HouseDescriptionUI_'s onBackClick and does
 * not use the clicked view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class HouseDescriptionCancelListener implements View.OnClickListener {
    HouseDescriptionCancelListener(HouseDescriptionUI_ ui_) {
        this.ui = ui_;
    }

    final HouseDescriptionUI_ ui;

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        this.ui.onBackClick();
    }
}

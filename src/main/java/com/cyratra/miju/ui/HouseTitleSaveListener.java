/*
 * Click listener that forwards every click to the held HouseTitleUI_'s onConfirmClick and ignores
 * the clicked view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class HouseTitleSaveListener implements View.OnClickListener {
    HouseTitleSaveListener(HouseTitleUI_ ui_) {
        this.ui = ui_;
    }

    final HouseTitleUI_ ui;

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        this.ui.onConfirmClick();
    }
}

/*
 * Click listener that forwards every click to the held HouseDescriptionUI_'s onSaveClick, whatever
 * view was clicked.
 */
package com.cyratra.miju.ui;

import android.view.View;

class HouseDescriptionSaveListener implements View.OnClickListener {
    HouseDescriptionSaveListener(HouseDescriptionUI_ descriptionUI_) {
        this.ui = descriptionUI_;
    }

    final HouseDescriptionUI_ ui;

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        this.ui.onSaveClick();
    }
}

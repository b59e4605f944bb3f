/*
 * Click listener that forwards each click to the client house screen's onSaveClick handler,
 * ignoring the view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class EditClientHouseDeleteListener implements View.OnClickListener {
    final EditClientHouseUI_ ui;

    EditClientHouseDeleteListener(EditClientHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSaveClick();
    }
}

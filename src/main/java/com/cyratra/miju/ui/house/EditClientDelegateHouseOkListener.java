/*
 * Click listener that sends every click on its view to the edit screen's onSaveClicked handler,
 * ignoring the view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class EditClientDelegateHouseOkListener implements View.OnClickListener {
    final EditClientDelegateHouseUI_ ui;

    EditClientDelegateHouseOkListener(EditClientDelegateHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSaveClicked();
    }
}

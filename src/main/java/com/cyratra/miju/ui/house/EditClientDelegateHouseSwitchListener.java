/*
 * Click listener that routes every click to the edit screen's openDescriptionEditor, without
 * looking at the clicked view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class EditClientDelegateHouseSwitchListener implements View.OnClickListener {
    final EditClientDelegateHouseUI_ ui;

    EditClientDelegateHouseSwitchListener(EditClientDelegateHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.openDescriptionEditor();
    }
}

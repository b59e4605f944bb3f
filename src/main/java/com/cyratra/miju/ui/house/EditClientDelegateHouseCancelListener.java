/*
 * Click listener that forwards every click on its view to the edit screen's onBackClicked,
 * ignoring which view was clicked.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class EditClientDelegateHouseCancelListener implements View.OnClickListener {
    final EditClientDelegateHouseUI_ ui;

    EditClientDelegateHouseCancelListener(EditClientDelegateHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onBackClicked();
    }
}

/*
 * Click listener that forwards each click to the client house screen's onTitleClick handler,
 * ignoring the view.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class EditClientHouseCancelListener implements View.OnClickListener {
    final EditClientHouseUI_ ui;

    EditClientHouseCancelListener(EditClientHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onTitleClick();
    }
}

/*
 * Click listener that forwards every click to the edit screen's openTitleEditor; the clicked view
 * itself is never read.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class EditClientDelegateHouseDeleteListener implements View.OnClickListener {
    final EditClientDelegateHouseUI_ ui;

    EditClientDelegateHouseDeleteListener(EditClientDelegateHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.openTitleEditor();
    }
}

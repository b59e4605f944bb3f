package com.cyratra.miju.ui.house;

import android.view.View;

/**
 * Despite the class name, this triggers onDescriptionClick.
 */
class EditClientHouseSaveListener implements View.OnClickListener {
    final EditClientHouseUI_ ui;

    EditClientHouseSaveListener(EditClientHouseUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onDescriptionClick();
    }
}

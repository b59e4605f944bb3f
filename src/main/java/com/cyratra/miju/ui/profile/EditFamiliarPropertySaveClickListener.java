/*
 * Sends a click on the attached view to the familiar-property screen's onSaveClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditFamiliarPropertySaveClickListener implements View.OnClickListener {
    final EditFamiliarPropertyUI_ ui;

    EditFamiliarPropertySaveClickListener(EditFamiliarPropertyUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onSaveClick();
    }
}

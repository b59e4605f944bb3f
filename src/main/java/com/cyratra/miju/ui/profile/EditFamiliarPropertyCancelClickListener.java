/*
 * Sends a click on the attached view to the familiar-property screen's onCancelClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditFamiliarPropertyCancelClickListener implements View.OnClickListener {
    final EditFamiliarPropertyUI_ ui;

    EditFamiliarPropertyCancelClickListener(EditFamiliarPropertyUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onCancelClick();
    }
}

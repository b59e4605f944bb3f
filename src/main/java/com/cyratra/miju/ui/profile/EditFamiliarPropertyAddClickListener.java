/*
 * Sends a click on the attached view to the familiar-property screen's onAddClick handler.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class EditFamiliarPropertyAddClickListener implements View.OnClickListener {
    final EditFamiliarPropertyUI_ ui;

    EditFamiliarPropertyAddClickListener(EditFamiliarPropertyUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onAddClick();
    }
}

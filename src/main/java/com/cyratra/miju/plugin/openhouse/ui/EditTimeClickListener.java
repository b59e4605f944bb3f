/*
 * Click listener that forwards every click to onEditTimeClick on the OpenHouseUI_ instance it
 * holds.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class EditTimeClickListener
    implements View.OnClickListener
{

    final OpenHouseUI_ ui;

    EditTimeClickListener(OpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onEditTimeClick();
    }

}

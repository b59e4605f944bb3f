/*
 * Click listener that forwards every click to onEditDetailClick on the OpenHouseUI_ instance it
 * was built with.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class EditHouseClickListener
    implements View.OnClickListener
{

    final OpenHouseUI_ ui;

    EditHouseClickListener(OpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onEditDetailClick();
    }

}

/*
 * Click listener that calls onEditHouseClick on the held OpenHouseUI_ each time its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class HouseImageClickListener
    implements View.OnClickListener
{

    final OpenHouseUI_ ui;

    HouseImageClickListener(OpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onEditHouseClick();
    }

}

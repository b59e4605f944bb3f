/*
 * Click listener that calls onMondayClick on the held OpenHouseTimeUI_ whenever its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class MondayClickListener
    implements View.OnClickListener
{

    final OpenHouseTimeUI_ ui;

    MondayClickListener(OpenHouseTimeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onMondayClick();
    }

}

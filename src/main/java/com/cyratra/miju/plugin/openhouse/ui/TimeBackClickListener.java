/*
 * Click listener that calls onBackClick on the held OpenHouseTimeUI_ whenever its view is clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class TimeBackClickListener
    implements View.OnClickListener
{

    final OpenHouseTimeUI_ ui;

    TimeBackClickListener(OpenHouseTimeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }

}

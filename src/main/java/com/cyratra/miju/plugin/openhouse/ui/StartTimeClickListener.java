/*
 * Click listener that calls onStartTimeClick on the held OpenHouseTimeUI_ whenever its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class StartTimeClickListener
    implements View.OnClickListener
{

    final OpenHouseTimeUI_ ui;

    StartTimeClickListener(OpenHouseTimeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onStartTimeClick();
    }

}

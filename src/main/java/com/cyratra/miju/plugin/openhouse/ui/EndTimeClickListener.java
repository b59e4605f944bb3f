/*
 * Click listener that calls onEndTimeClick on the held OpenHouseTimeUI_ whenever its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class EndTimeClickListener
    implements View.OnClickListener
{

    final OpenHouseTimeUI_ ui;

    EndTimeClickListener(OpenHouseTimeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onEndTimeClick();
    }

}

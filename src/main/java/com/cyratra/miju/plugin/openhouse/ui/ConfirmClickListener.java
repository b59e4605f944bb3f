/*
 * Click listener that calls submitTimes on the held OpenHouseTimeUI whenever its view is clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class ConfirmClickListener
    implements View.OnClickListener
{

    final OpenHouseTimeUI ui;

    ConfirmClickListener(OpenHouseTimeUI ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.submitTimes();
    }

}

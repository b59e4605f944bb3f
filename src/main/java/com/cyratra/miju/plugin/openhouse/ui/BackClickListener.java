/*
 * Click listener that forwards every click to onTitleBackClick on the OpenHouseUI_ instance it
 * holds.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final OpenHouseUI_ ui;

    BackClickListener(OpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onTitleBackClick();
    }

}

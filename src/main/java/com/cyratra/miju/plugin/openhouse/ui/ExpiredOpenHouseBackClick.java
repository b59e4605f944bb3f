/*
 * Click listener that calls onCloseClick on the held ExpiredOpenHouseUI_ whenever its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class ExpiredOpenHouseBackClick
    implements View.OnClickListener
{

    final ExpiredOpenHouseUI_ ui;

    ExpiredOpenHouseBackClick(ExpiredOpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onCloseClick();
    }

}

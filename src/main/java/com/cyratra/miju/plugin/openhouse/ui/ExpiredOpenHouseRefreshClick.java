/*
 * Click listener that calls onApplyClick on the held ExpiredOpenHouseUI_ each time its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class ExpiredOpenHouseRefreshClick
    implements View.OnClickListener
{

    final ExpiredOpenHouseUI_ ui;

    ExpiredOpenHouseRefreshClick(ExpiredOpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onApplyClick();
    }

}

/*
 * Click listener that calls onEditClick on the held ExpiredOpenHouseUI_ each time its view is
 * clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class ExpiredOpenHouseRetryClick
    implements View.OnClickListener
{

    final ExpiredOpenHouseUI_ ui;

    ExpiredOpenHouseRetryClick(ExpiredOpenHouseUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onEditClick();
    }

}

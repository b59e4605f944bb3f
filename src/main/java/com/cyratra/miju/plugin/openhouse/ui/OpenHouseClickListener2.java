/*
 * View click listener that forwards every click to the screen's onEditTimeClick, whichever view
 * was clicked.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

class OpenHouseClickListener2 implements android.view.View.OnClickListener {

    OpenHouseClickListener2(InOpenHouseUI_ inopenhouseui_) {
        ui = inopenhouseui_;
    }

    @Override
    public void onClick(View view) {
        ui.onEditTimeClick();
    }

    final InOpenHouseUI_ ui;
}

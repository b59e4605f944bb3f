/*
 * List item click listener that passes only the clicked position to the screen's onThreadClick;
 * the view and row id are ignored.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;
import android.widget.AdapterView;

class OpenHouseItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    OpenHouseItemClickListener(InOpenHouseUI_ inopenhouseui_) {
        ui = inopenhouseui_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        ui.onThreadClick(i);
    }

    final InOpenHouseUI_ ui;
}

/*
 * Turns a tap on a list row into a call to ui.selectCityzone, passing only the row position; the
 * view and the row id are not used.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;
import android.widget.AdapterView;

class CityzoneItemClickListener
    implements AdapterView.OnItemClickListener
{


    final CityzoneUI ui;

    CityzoneItemClickListener(CityzoneUI cityzoneUI) {
        ui = cityzoneUI;
    }

    @Override
    public void onItemClick(AdapterView < ? > parent, View view, int position, long id) {
        // CityzoneUI owns the selection logic.
        ui.selectCityzone(position);
    }
}

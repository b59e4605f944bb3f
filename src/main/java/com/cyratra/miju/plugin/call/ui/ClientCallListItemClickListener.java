/*
 * Adapter item-click listener that passes only the clicked row's position to onItemClick on the
 * list screen. The parent, view and row id are dropped, so the screen receives nothing but the
 * index.
 */
package com.cyratra.miju.plugin.call.ui;

import android.view.View;
import android.widget.AdapterView;

class ClientCallListItemClickListener implements AdapterView.OnItemClickListener {

    final ClientCallListUI_ clientCallListUI;

    ClientCallListItemClickListener(ClientCallListUI_ clientCallListUI) {
        this.clientCallListUI = clientCallListUI;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.clientCallListUI.onItemClick(position);
    }
}

/*
 * Handles a tap on one property row's delete icon. It removes the entry at the position captured
 * at bind time from the familiar-property screen's properties list.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

final class PropertyDeleteListener implements View.OnClickListener {
    private int position;

    final FamiliarPropertyListAdapter adapter;

    public PropertyDeleteListener(FamiliarPropertyListAdapter FamiliarPropertyListAdapter, int position) {
        adapter=FamiliarPropertyListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((EditFamiliarPropertyUI) adapter.ui).properties.remove(position);
        // Tells the screen's own propertyAdapter to redraw. Every visible row is then rebound with
        // new listeners and the shifted positions.
        adapter.ui.propertyAdapter.notifyDataSetChanged();

    }

}

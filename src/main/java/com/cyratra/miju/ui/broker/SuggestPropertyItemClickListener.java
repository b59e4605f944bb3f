/*
 * Item click listener that passes only the clicked position to its owner's onPropertySelected; the
 * adapter view, the row view and the row id are ignored.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;
import android.widget.AdapterView;

class SuggestPropertyItemClickListener implements AdapterView.OnItemClickListener {

    final SuggestPropertyUI_ owner;

    SuggestPropertyItemClickListener(SuggestPropertyUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.onPropertySelected(i);
    }
}

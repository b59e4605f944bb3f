/*
 * Item-click listener that passes only the clicked position to onListItemClicked on its
 * HouseByQueryUI_; the view and id are ignored.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener2 implements AdapterView.OnItemClickListener {

    final HouseByQueryUI_ owner;

    ItemClickListener2(HouseByQueryUI_ houseByQueryUI_) { owner = houseByQueryUI_; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.onListItemClicked(position);
    }

}

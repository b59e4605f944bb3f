/*
 * Item-click listener that passes only the clicked position to onGridItemClicked on its
 * HouseByQueryUI_; the view and id are ignored.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final HouseByQueryUI_ owner;

   ItemClickListener(HouseByQueryUI_ houseByQueryUI_) {
        owner = houseByQueryUI_;
    }

   @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.onGridItemClicked(position);
    }

}

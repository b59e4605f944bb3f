/*
 * A click (not selection) listener that HouseAllFragment puts on its list view; each tap forwards
 * only the position to onListItemClick.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class HouseItemSelectListener implements AdapterView.OnItemClickListener {
	final HouseAllFragment owner;

	HouseItemSelectListener(HouseAllFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.onListItemClick(position);
	}
}

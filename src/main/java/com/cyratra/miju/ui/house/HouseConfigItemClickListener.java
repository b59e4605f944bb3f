/*
 * Passes the tapped row's position to the config screen's onItemToggled. The clicked view and row
 * id are ignored, so position alone selects the item.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.AdapterView;

class HouseConfigItemClickListener implements AdapterView.OnItemClickListener {
	final HouseConfigUI_ configUI;

	HouseConfigItemClickListener(HouseConfigUI_ configUI) {
		this.configUI = configUI;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.configUI.onItemToggled(position);
	}
}

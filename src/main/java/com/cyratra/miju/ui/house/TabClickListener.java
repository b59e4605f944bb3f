/*
 * Click listener whose every click calls onSortClicked on the HouseByQueryUI_ it was built with.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final HouseByQueryUI_ owner;

	TabClickListener(HouseByQueryUI_ houseByQueryUI_) {
        owner = houseByQueryUI_;
    }

    @Override
	public void onClick(View view) {
        owner.onSortClicked();
    }

}

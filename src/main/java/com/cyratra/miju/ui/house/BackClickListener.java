/*
 * Click listener that calls onBackClicked on the HouseByQueryUI_ it was built with, for every
 * click.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final HouseByQueryUI_ owner;

	BackClickListener(HouseByQueryUI_ houseByQueryUI_) {
        owner = houseByQueryUI_;
    }

    @Override
	public void onClick(View view) {
        owner.onBackClicked();
    }

}

/*
 * Click listener whose every click calls onAddClicked on the HouseByQueryUI_ it was built with.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class FilterClickListener implements View.OnClickListener {

    final HouseByQueryUI_ owner;

    FilterClickListener(HouseByQueryUI_ houseByQueryUI_) { owner = houseByQueryUI_; }

    @Override
    public void onClick(View view) {owner.onAddClicked();}

}

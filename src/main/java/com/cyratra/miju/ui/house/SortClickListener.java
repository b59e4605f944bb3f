/*
 * Click listener whose every click calls onFilterClicked on the HouseByQueryUI_ it was built with.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class SortClickListener implements View.OnClickListener {

    final HouseByQueryUI_ owner;

    SortClickListener(HouseByQueryUI_ houseByQueryUI_) { owner = houseByQueryUI_; }

    @Override
    public void onClick(View view) { owner.onFilterClicked(); }

}

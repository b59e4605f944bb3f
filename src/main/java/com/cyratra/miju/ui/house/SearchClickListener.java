/*
 * Click listener whose every click calls onRequirementClicked on the HouseByQueryUI_ it was built
 * with.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final HouseByQueryUI_ owner;

    SearchClickListener(HouseByQueryUI_ houseByQueryUI_) { owner = houseByQueryUI_; }

    @Override
    public void onClick(View view) { owner.onRequirementClicked(); }

}

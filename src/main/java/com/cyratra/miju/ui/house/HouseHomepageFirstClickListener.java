/*
 * Forwards a click on its view to the homepage screen's onDelegateClicked. The clicked view itself
 * is not passed on.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseHomepageFirstClickListener implements View.OnClickListener {
    final HouseHomepageUI_ homepageUI;

    HouseHomepageFirstClickListener(HouseHomepageUI_ homepageUI) {
        this.homepageUI = homepageUI;
    }

    @Override
    public void onClick(View view) {
        this.homepageUI.onDelegateClicked();
    }
}

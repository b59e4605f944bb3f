/*
 * Forwards a click on its view to the homepage screen's onBackClicked. The clicked view itself is
 * not passed on.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseHomepageFourthClickListener implements View.OnClickListener {
    final HouseHomepageUI_ homepageUI;

    HouseHomepageFourthClickListener(HouseHomepageUI_ homepageUI) {
        this.homepageUI = homepageUI;
    }

    @Override
    public void onClick(View view) {
        this.homepageUI.onBackClicked();
    }
}

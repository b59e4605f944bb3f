/*
 * Forwards a click on its view to the homepage screen's onSaveClicked. The clicked view itself is
 * not passed on.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseHomepageSecondClickListener implements View.OnClickListener {
    final HouseHomepageUI_ homepageUI;

    HouseHomepageSecondClickListener(HouseHomepageUI_ homepageUI) {
        this.homepageUI = homepageUI;
    }

    @Override
    public void onClick(View view) {
        this.homepageUI.onSaveClicked();
    }
}

/*
 * Forwards a click on its view to the homepage screen's onChatClicked. The clicked view is not
 * passed on.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HouseHomepageThirdClickListener implements View.OnClickListener {
    final HouseHomepageUI_ homepageUI;

    HouseHomepageThirdClickListener(HouseHomepageUI_ homepageUI) {
        this.homepageUI = homepageUI;
    }

    @Override
    public void onClick(View view) {
        this.homepageUI.onChatClicked();
    }
}

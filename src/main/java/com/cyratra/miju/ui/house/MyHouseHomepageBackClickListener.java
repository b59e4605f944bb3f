/*
 * Forwards any click on the view it is attached to to the homepage's onBackClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class MyHouseHomepageBackClickListener implements View.OnClickListener {
    final MyHouseHomepageUI_ ui;

    MyHouseHomepageBackClickListener(MyHouseHomepageUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }
}

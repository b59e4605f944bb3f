/*
 * Forwards any click on the view it is attached to to the homepage's saveHouse.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class MyHouseHomepageSaveClickListener implements View.OnClickListener {
    final MyHouseHomepageUI_ ui;

    MyHouseHomepageSaveClickListener(MyHouseHomepageUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.saveHouse();
    }
}

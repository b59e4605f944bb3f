/*
 * Forwards any click on the view it is attached to to the homepage's showMoreMenu.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class MyHouseHomepageMoreClickListener implements View.OnClickListener {
    final MyHouseHomepageUI_ ui;

    MyHouseHomepageMoreClickListener(MyHouseHomepageUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.showMoreMenu();
    }
}

/*
 * Forwards any click on the view it is attached to to the homepage's onSyncClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class MyHouseHomepageSyncClickListener implements View.OnClickListener {
    final MyHouseHomepageUI_ ui;

    MyHouseHomepageSyncClickListener(MyHouseHomepageUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onSyncClick();
    }
}

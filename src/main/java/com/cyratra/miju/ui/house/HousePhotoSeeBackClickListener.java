/*
 * Forwards any click on the view it is attached to to the photo viewer's onBackClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HousePhotoSeeBackClickListener implements View.OnClickListener {
    final HousePhotoSeeUI_ ui;

    HousePhotoSeeBackClickListener(HousePhotoSeeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }
}

/*
 * Forwards any click on the view it is attached to to the photo viewer's onSaveClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HousePhotoSeeSaveClickListener implements View.OnClickListener {
    final HousePhotoSeeUI_ ui;

    HousePhotoSeeSaveClickListener(HousePhotoSeeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onSaveClick();
    }
}

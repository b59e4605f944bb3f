/*
 * Forwards any click on the view it is attached to to the photo viewer's onDeleteClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class HousePhotoSeeDeleteClickListener implements View.OnClickListener {
    final HousePhotoSeeUI_ ui;

    HousePhotoSeeDeleteClickListener(HousePhotoSeeUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onDeleteClick();
    }
}

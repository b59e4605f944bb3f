/*
 * Forwards any click on the view it is attached to to the photo screen's onBackClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PhotoBackListener implements View.OnClickListener {
    final PhotoUI_ ui;

    PhotoBackListener(PhotoUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }
}

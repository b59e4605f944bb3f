/*
 * Forwards any click on the view it is attached to to the orientations screen's onBackClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class OrientationsBackListener implements View.OnClickListener {
    final OrientationsUI_ ui;

    OrientationsBackListener(OrientationsUI_ ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.onBackClick();
    }
}

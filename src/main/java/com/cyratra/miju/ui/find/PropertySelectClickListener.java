/*
 * Closes the property selection screen on any click; the clicked view is ignored.
 */
package com.cyratra.miju.ui.find;

import android.view.View;

class PropertySelectClickListener implements View.OnClickListener {

    final PropertySelectUI_ ui;

    PropertySelectClickListener(PropertySelectUI_ ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(android.view.View view) {
        ui.close();
    }

}

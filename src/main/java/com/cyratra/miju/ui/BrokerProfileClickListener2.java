/*
 * Click listener that forwards every click on its view to the held BrokerProfileUI_'s onAuthClick,
 * whatever view was clicked.
 */
package com.cyratra.miju.ui;

import android.view.View;

class BrokerProfileClickListener2 implements View.OnClickListener {
    BrokerProfileClickListener2(BrokerProfileUI_ ui_) {
        this.ui = ui_;
    }

    final BrokerProfileUI_ ui;

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        this.ui.onAuthClick();
    }
}

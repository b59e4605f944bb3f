/*
 * Click listener that sends any tap on its view to the owning BrokerProfileUI_'s onBackClick.
 */
package com.cyratra.miju.ui;

import android.view.View;

class BrokerProfileClickListener implements View.OnClickListener {
    final BrokerProfileUI_ owner;

    BrokerProfileClickListener(BrokerProfileUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.onBackClick();
    }
}

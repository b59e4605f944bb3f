/*
 * Forwards any click to the owner's onSendHousesClick(), without looking at which view was
 * clicked.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageEditClickListener implements View.OnClickListener {
    final MyClientHomepageUI_ owner;

    HomepageEditClickListener(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.onSendHousesClick();
    }
}

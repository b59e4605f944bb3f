/*
 * Forwards any click to the owner's goBack(), without looking at which view was clicked.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageCloseClickListener implements View.OnClickListener {
    final MyClientHomepageUI_ owner;

    HomepageCloseClickListener(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.goBack();
    }
}

/*
 * Forwards any click to the owner's onMoreClick(), without looking at which view was clicked.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageRefreshClickListener implements View.OnClickListener {
    final MyClientHomepageUI_ owner;

    HomepageRefreshClickListener(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.onMoreClick();
    }
}

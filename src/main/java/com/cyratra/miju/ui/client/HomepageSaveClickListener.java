/*
 * Forwards any click to the owner's onFollowClick(), without looking at which view was clicked.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageSaveClickListener implements View.OnClickListener {
    final MyClientHomepageUI_ owner;

    HomepageSaveClickListener(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.onFollowClick();
    }
}

/*
 * Click listener that forwards every click to the owner's onShareClick. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class ShareFriendsFirstClickListener implements View.OnClickListener {

    final ShareHouseToFriendsUI_ owner;

    ShareFriendsFirstClickListener(ShareHouseToFriendsUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onShareClick();
    }

}

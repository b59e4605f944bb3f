/*
 * Click listener that forwards every click to the owner's onCancelClick. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class ShareFriendsSecondClickListener implements View.OnClickListener {

    final ShareHouseToFriendsUI_ owner;

    ShareFriendsSecondClickListener(ShareHouseToFriendsUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCancelClick();
    }

}

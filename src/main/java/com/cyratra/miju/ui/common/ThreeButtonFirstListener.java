/*
 * Click handler attached to the close button; calls onFirst on the owner's callback as read at
 * click time, or nothing when it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ThreeButtonFirstListener implements android.view.View.OnClickListener {
    final ThreeButtonDialog3 owner;

    ThreeButtonFirstListener(ThreeButtonDialog3 threebuttondialog3) {
        owner = threebuttondialog3;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onFirst();
        }
    }
}

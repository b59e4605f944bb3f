/*
 * Click handler attached to the delete button; calls onSecond on the owner's callback as read at
 * click time, or nothing when it is null.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ThreeButtonSecondListener implements android.view.View.OnClickListener {
    final ThreeButtonDialog3 owner;

    ThreeButtonSecondListener(ThreeButtonDialog3 threebuttondialog3) {
        owner = threebuttondialog3;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onSecond();
        }
    }
}

/*
 * Click listener that forwards each click to RedBookStatusUI_'s onBackClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class RedBookBackListener implements View.OnClickListener {
    final RedBookStatusUI_ owner;

    RedBookBackListener(RedBookStatusUI_ _owner) { owner = _owner; }

    public void onClick(android.view.View view) {
        // The clicked view is ignored.
        owner.onBackClick();
    }
}

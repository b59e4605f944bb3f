/*
 * Click listener that forwards each click to PropertyTypeUI_'s onBackClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class PropertyTypeBackListener implements View.OnClickListener {
    final PropertyTypeUI_ owner;

    PropertyTypeBackListener(PropertyTypeUI_ _owner) { owner = _owner; }

    @Override
    public void onClick(android.view.View view) {
        // The clicked view is not used.
        owner.onBackClick();
    }
}

/*
 * Click listener that forwards each click to SOLOSelectUI_'s onCancelClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class SoloCancelClickListener implements View.OnClickListener {
    final SOLOSelectUI_ owner;

    SoloCancelClickListener(SOLOSelectUI_ _owner) { owner = _owner; }

    @Override
    public void onClick(android.view.View view) {
        // The clicked view is ignored.
        owner.onCancelClick();
    }
}

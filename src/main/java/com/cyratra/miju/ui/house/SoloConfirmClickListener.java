/*
 * Click listener that forwards each click to SOLOSelectUI_'s onConfirmClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class SoloConfirmClickListener implements View.OnClickListener {
    final SOLOSelectUI_ owner;

    SoloConfirmClickListener(SOLOSelectUI_ _owner) { owner = _owner; }

    @Override
    public void onClick(android.view.View view) {
        // The clicked view is not used.
        owner.onConfirmClick();
    }
}

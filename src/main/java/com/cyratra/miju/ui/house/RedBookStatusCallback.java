/*
 * Toggle-selection callback that makes RedBookStatusUI submit its status as soon as any toggle is
 * selected.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

import com.cyratra.miju.ui.common.ToggleSelectListener;

class RedBookStatusCallback implements ToggleSelectListener {
    final RedBookStatusUI owner;

    RedBookStatusCallback(RedBookStatusUI _owner) { owner = _owner; }


    @Override
    public void onToggleSelected(View view) {
        // The selected view is not read; the owner gathers the state itself.
        owner.submitStatus();
    }
}

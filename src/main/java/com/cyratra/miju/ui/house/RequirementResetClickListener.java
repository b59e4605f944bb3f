/*
 * Click listener that forwards each click to RequirementUI_'s onResetClick method to reset the
 * requirement form.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class RequirementResetClickListener implements View.OnClickListener {
    final RequirementUI_ owner;

    RequirementResetClickListener(RequirementUI_ _owner) { owner = _owner; }

    @Override
    public void onClick(android.view.View view) {
        // The clicked view is ignored.
        owner.onResetClick();
    }
}

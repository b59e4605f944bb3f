/*
 * Click listener that forwards each click to RequirementUI_'s onSearchClick method to run the
 * search.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class RequirementSearchClickListener implements View.OnClickListener {
    final RequirementUI_ owner;

    RequirementSearchClickListener(RequirementUI_ _owner) { owner = _owner; }

    @Override
    public void onClick(android.view.View view) {
        // The view argument is unused.
        owner.onSearchClick();
    }
}

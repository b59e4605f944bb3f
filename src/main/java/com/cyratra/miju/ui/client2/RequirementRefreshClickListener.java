/*
 * Click listener that ignores the clicked view and calls owner.onPlaceholderClick; initViews
 * attaches it to sale_house_layout.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementRefreshClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementRefreshClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onPlaceholderClick();
    }
}

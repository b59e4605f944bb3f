/*
 * Click listener that ignores the clicked view and calls owner.onSaleHouseClick; initViews
 * attaches it to reserved_layout.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementDeleteClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementDeleteClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onSaleHouseClick();
    }
}

/*
 * Click listener that ignores the clicked view and calls owner.onRentHouseClick; initViews
 * attaches it to extra_space.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementCallClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementCallClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onRentHouseClick();
    }
}

/*
 * Click listener that ignores the clicked view and calls owner.showDialog; initViews attaches it
 * to phone_layout.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementMapClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementMapClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.showDialog();
    }
}

/*
 * Click listener that ignores the view and calls owner.onRentDelegateClick; initViews attaches it
 * to rent_delegate_button.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementSaveClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementSaveClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onRentDelegateClick();
    }
}

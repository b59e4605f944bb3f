/*
 * Click listener that ignores the clicked view and calls owner.onRentSendClick; initViews attaches
 * it to send_rent_button.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementPhoneClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementPhoneClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onRentSendClick();
    }
}

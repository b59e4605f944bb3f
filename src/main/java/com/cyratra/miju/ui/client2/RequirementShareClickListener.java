/*
 * Click listener that ignores the clicked view and calls owner.onSaleSendClick; initViews attaches
 * it to send_sale_button.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementShareClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementShareClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onSaleSendClick();
    }
}

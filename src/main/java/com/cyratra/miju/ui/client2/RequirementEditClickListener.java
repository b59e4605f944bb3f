/*
 * Click listener that ignores the view and calls owner.onSaleDelegateClick; initViews attaches it
 * to sale_delegate_button.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class RequirementEditClickListener implements View.OnClickListener
{
    final CustomerRequirementFragment owner;

    RequirementEditClickListener(CustomerRequirementFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onSaleDelegateClick();
    }
}

package com.cyratra.miju.ui.broker;

import android.view.View;

/**
 * Forwards clicks to onSubmitClick on the generated CreditUI_ screen.
 */
class CreditFourthButtonListener implements View.OnClickListener
{
    final CreditUI_ ui;

    CreditFourthButtonListener(CreditUI_ creditUI_)
    {
        this.ui = creditUI_;
    }

    public void onClick(android.view.View view)
    {
        ui.onSubmitClick();
    }
}

package com.cyratra.miju.ui.broker;

import android.view.View;

/**
 * Forwards clicks to onBackClick on the generated CreditUI_ screen.
 */
class CreditFirstButtonListener implements View.OnClickListener
{
    final CreditUI_ ui;

    CreditFirstButtonListener(CreditUI_ creditUI_)
    {
        this.ui = creditUI_;
    }

    public void onClick(android.view.View view)
    {
        ui.onBackClick();
    }
}

package com.cyratra.miju.ui.broker;

import android.view.View;

/**
 * Forwards clicks to onIdCardPhotoClick on the generated CreditUI_ screen.
 */
class CreditThirdButtonListener implements View.OnClickListener
{
    final CreditUI_ ui;

    CreditThirdButtonListener(CreditUI_ creditUI_)
    {
        this.ui = creditUI_;
    }

    public void onClick(android.view.View view)
    {
        ui.onIdCardPhotoClick();
    }
}

package com.cyratra.miju.ui.broker;

import android.view.View;

/**
 * Forwards clicks to onHeadPhotoClick on the generated CreditUI_ screen.
 */
class CreditSecondButtonListener implements View.OnClickListener
{
    final CreditUI_ ui;

    CreditSecondButtonListener(CreditUI_ creditUI_)
    {
        this.ui = creditUI_;
    }

    public void onClick(android.view.View view)
    {
        ui.onHeadPhotoClick();
    }
}

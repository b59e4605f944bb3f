/*
 * Click listener that forwards clicks to onBackClick on the reset password screen.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class ResetPasswordSecondListener implements View.OnClickListener
{
    final ResetPasswordUI_ ui;

    ResetPasswordSecondListener(ResetPasswordUI_ resetpasswordui_)
    {
        this.ui = resetpasswordui_;
    }

    public void onClick(android.view.View view)
    {
        ui.onBackClick();
    }
}

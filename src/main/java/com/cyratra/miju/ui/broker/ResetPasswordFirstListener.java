/*
 * Click listener that forwards clicks to onSendCodeClick on the reset password screen.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class ResetPasswordFirstListener implements View.OnClickListener
{
    final ResetPasswordUI_ ui;

    ResetPasswordFirstListener(ResetPasswordUI_ resetpasswordui_)
    {
        this.ui= resetpasswordui_;
    }

    public void onClick(android.view.View view)
    {
        ui.onSendCodeClick();
    }
}

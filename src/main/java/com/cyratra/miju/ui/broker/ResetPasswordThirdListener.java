/*
 * Click listener that forwards clicks to onSubmitClick on the reset password screen.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class ResetPasswordThirdListener implements View.OnClickListener
{
    final ResetPasswordUI_ ui;

    ResetPasswordThirdListener(ResetPasswordUI_ resetpasswordui_)
    {
        super();
        this.ui = resetpasswordui_;
    }

    public void onClick(android.view.View view)
    {
        ui.onSubmitClick();
    }
}

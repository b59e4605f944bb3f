/*
 * Runnable that later hands the stored text to ResetPasswordUI_.callSuperShowMessage. A
 * RuntimeException is logged under "ResetPasswordUI_" and does not escape the task.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class ResetPasswordStringRunnable implements Runnable
{
    private final String text;
    final ResetPasswordUI_ ui;

    ResetPasswordStringRunnable(ResetPasswordUI_ resetpasswordui_, String text)
    {
        this.ui = resetpasswordui_;
        this.text = text;
    }

    public void run()
    {
        try
        {
            ResetPasswordUI_.callSuperShowMessage(ui, text);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("ResetPasswordUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

/*
 * Runnable that later passes the stored request model to
 * ResetPasswordUI_.callSuperDoResetPassword. A RuntimeException thrown there is logged under
 * "ResetPasswordUI_" and does not escape the task.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

import com.cyratra.miju.model.ResetPasswordRequestModel;

class ResetPasswordRequestRunnable2 implements Runnable
{
    private final ResetPasswordRequestModel model;
    final ResetPasswordUI_ ui;

    ResetPasswordRequestRunnable2(ResetPasswordUI_ resetpasswordui_, ResetPasswordRequestModel model)
    {
        this.ui = resetpasswordui_;
        this.model = model;
    }

    public void run()
    {
        try
        {
            ResetPasswordUI_.callSuperDoResetPassword(ui, model);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("ResetPasswordUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

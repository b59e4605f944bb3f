package com.cyratra.miju.ui.broker;

import android.util.Log;

import com.cyratra.miju.api.result.ResetPasswordResult;

/**
 * Delivers a reset result to the superclass onResetResult later. A RuntimeException is logged
 * under "ResetPasswordUI_" rather than escaping the posted task.
 */
class ResetPasswordResultRunnable implements Runnable
{
    private final ResetPasswordResult result;
    final ResetPasswordUI_ ui;

    ResetPasswordResultRunnable(ResetPasswordUI_ resetpasswordui_, ResetPasswordResult result)
    {
        this.ui = resetpasswordui_;
        this.result = result;
    }

    public void run()
    {
        try
        {
            ResetPasswordUI_.callSuperOnResetResult(ui, result);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("ResetPasswordUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

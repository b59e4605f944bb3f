/*
 * Runnable that later passes the stored verify code result to
 * ResetPasswordUI_.callSuperOnVerifycodeResult. A RuntimeException thrown there is logged under
 * "ResetPasswordUI_" and is not rethrown.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

import com.cyratra.miju.api.result.VerifycodeResult;

class ResetPasswordVerifyRunnable implements Runnable
{
    private final VerifycodeResult result;
    final ResetPasswordUI_ ui;

    ResetPasswordVerifyRunnable(ResetPasswordUI_ resetpasswordui_, VerifycodeResult result)
    {
        this.ui = resetpasswordui_;
        this.result = result;
    }

    public void run()
    {
        try
        {
            ResetPasswordUI_.callSuperOnVerifycodeResult(ui, result);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("ResetPasswordUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

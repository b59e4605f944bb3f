package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Calls the superclass onSubmitResult later. A RuntimeException is logged under "CreditUI_"
 * rather than escaping the posted task.
 */
class CreditUIDeferredCallRunnable implements Runnable
{
    private final boolean flag;
    final CreditUI_ ui;

    CreditUIDeferredCallRunnable(CreditUI_ creditUI_, boolean flag)
    {
        this.ui = creditUI_;
        this.flag = flag;
    }

    public void run()
    {
        try
        {
            CreditUI_.onSubmitResultOnSuper(ui, flag);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("CreditUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Hands text later to the superclass handleFailure. A RuntimeException is logged rather than
 * escaping the posted task.
 */
class CreditUIDeferredStringRunnable implements Runnable
{
    private final String text;
    final CreditUI_ ui;

    CreditUIDeferredStringRunnable(CreditUI_ creditUI_, String text)
    {
        this.ui = creditUI_;
        this.text = text;
    }

    public void run()
    {
        try
        {
            CreditUI_.handleFailureOnSuper(ui, text);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("CreditUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

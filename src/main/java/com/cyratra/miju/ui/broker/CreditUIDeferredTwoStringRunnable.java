package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Passes the ID card number and name to the superclass submitAuthentication later. The
 * constructor takes name before card; submitAuthentication receives card first. A
 * RuntimeException is only logged.
 */
class CreditUIDeferredTwoStringRunnable implements Runnable
{
    private final String card;
    private final String name;
    final CreditUI_ ui;

    CreditUIDeferredTwoStringRunnable(CreditUI_ creditUI_, String name, String card)
    {
        this.ui = creditUI_;
        this.name = name;
        this.card = card;
    }

    public void run()
    {
        try
        {
            CreditUI_.submitAuthenticationOnSuper(ui, card, name);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("CreditUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

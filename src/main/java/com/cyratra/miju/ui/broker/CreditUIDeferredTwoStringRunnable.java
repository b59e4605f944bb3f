package com.cyratra.miju.ui.broker;

import android.util.Log;

/**
 * Passes name and card to showTexts later. The constructor takes name before card, the same order
 * showTexts receives them. A RuntimeException is only logged.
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
            ui.showTexts(name, card);
        }
        catch (RuntimeException runtimeException)
        {
            Log.e("CreditUI_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }
}

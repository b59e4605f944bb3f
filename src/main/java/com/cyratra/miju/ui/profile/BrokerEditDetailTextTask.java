/*
 * Runnable that captures a string at construction and, when run, passes it with the owner to the
 * static callSuperShowError helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class BrokerEditDetailTextTask implements Runnable {

    private final String text;
    final BrokerEditDetailUI_ owner;

    BrokerEditDetailTextTask(BrokerEditDetailUI_ brokereditdetailui_, String s)
    {
        super();
        owner = brokereditdetailui_;
        text = s;
    }

    public void run()
    {
        try
        {
            BrokerEditDetailUI_.callSuperShowError(owner, text);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException is logged and swallowed instead of propagating out of run.
            Log.e("BrokerEditDetailUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

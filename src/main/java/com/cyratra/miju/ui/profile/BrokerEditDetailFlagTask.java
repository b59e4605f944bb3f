/*
 * Runnable that captures a boolean at construction and, when run, hands it with the owner to the
 * static callSuperUpdateWeiboIcon helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class BrokerEditDetailFlagTask implements Runnable {

    private final boolean enabled;
    final BrokerEditDetailUI_ owner;

    BrokerEditDetailFlagTask(BrokerEditDetailUI_ brokereditdetailui_, boolean flag)
    {
        super();
        owner = brokereditdetailui_;
        enabled = flag;
    }

    public void run()
    {
        try
        {
            BrokerEditDetailUI_.callSuperUpdateWeiboIcon(owner, enabled);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException is logged and swallowed, so it never reaches the thread that runs
            // this task.
            Log.e("BrokerEditDetailUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

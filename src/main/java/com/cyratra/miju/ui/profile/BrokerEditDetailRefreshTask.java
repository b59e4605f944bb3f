/*
 * Runnable that carries no arguments and, when run, calls the static callSuperRequestSync helper
 * with the owner.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class BrokerEditDetailRefreshTask implements Runnable {

    final BrokerEditDetailUI_ owner;

    BrokerEditDetailRefreshTask(BrokerEditDetailUI_ brokereditdetailui_)
    {
        super();
        owner = brokereditdetailui_;
    }

    public void run()
    {
        try
        {
            BrokerEditDetailUI_.callSuperRequestSync(owner);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // Any RuntimeException from the sync call is logged under the owner's tag and does not
            // escape run.
            Log.e("BrokerEditDetailUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

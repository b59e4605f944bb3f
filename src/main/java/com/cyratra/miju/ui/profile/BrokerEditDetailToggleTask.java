/*
 * Runnable that captures a boolean and an int at construction and, when run, passes both, in that
 * order, with the owner to callSuperUpdateGenderText.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class BrokerEditDetailToggleTask implements Runnable {

    private final boolean enabled;
    private final int position;
    final BrokerEditDetailUI_ owner;

    BrokerEditDetailToggleTask(BrokerEditDetailUI_ brokereditdetailui_, boolean flag, int i)
    {
        super();
        owner = brokereditdetailui_;
        enabled = flag;
        position = i;
    }

    public void run()
    {
        try
        {
            BrokerEditDetailUI_.callSuperUpdateGenderText(owner, enabled, position);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException from the update is logged under the owner's tag and not rethrown.
            Log.e("BrokerEditDetailUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

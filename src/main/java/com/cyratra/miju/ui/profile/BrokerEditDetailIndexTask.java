/*
 * Runnable that captures an int at construction and, when run, passes it with the owner to the
 * static callSuperSaveGender helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class BrokerEditDetailIndexTask implements Runnable {

    private final int position;
    final BrokerEditDetailUI_ owner;

    BrokerEditDetailIndexTask(BrokerEditDetailUI_ brokereditdetailui_, int i)
    {
        super();
        owner = brokereditdetailui_;
        position = i;
    }

    public void run()
    {
        try
        {
            BrokerEditDetailUI_.callSuperSaveGender(owner, position);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // Only RuntimeExceptions are caught and logged here; Errors still propagate to the
            // caller.
            Log.e("BrokerEditDetailUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

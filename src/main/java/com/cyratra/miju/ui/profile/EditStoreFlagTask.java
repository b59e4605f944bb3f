/*
 * Runnable that captures a boolean and, when run, passes it with the owner to the static
 * callSuperOnSaveResult helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditStoreFlagTask implements Runnable {

    private final boolean enabled;
    final EditStoreUI_ owner;

    EditStoreFlagTask(EditStoreUI_ editstoreui_, boolean flag)
    {
        super();
        owner = editstoreui_;
        enabled = flag;
    }

    public void run()
    {
        try
        {
            EditStoreUI_.callSuperOnSaveResult(owner, enabled);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException is logged under the owner's tag and not rethrown.
            Log.e("EditStoreUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

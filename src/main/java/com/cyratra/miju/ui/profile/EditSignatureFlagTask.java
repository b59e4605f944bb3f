/*
 * Runnable that captures a boolean at construction and, when run, passes it with the owner to the
 * static callSuperOnSaveResult helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditSignatureFlagTask implements Runnable {

    private final boolean enabled;
    final EditSignatureUI_ owner;

    EditSignatureFlagTask(EditSignatureUI_ editsignatureui_, boolean flag)
    {
        super();
        owner = editsignatureui_;
        enabled = flag;
    }

    public void run()
    {
        try
        {
            EditSignatureUI_.callSuperOnSaveResult(owner, enabled);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException is logged and swallowed, so it never escapes run.
            Log.e("EditSignatureUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

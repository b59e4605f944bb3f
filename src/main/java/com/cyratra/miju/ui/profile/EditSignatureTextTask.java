/*
 * Runnable that captures a string at construction and, when run, passes it with the owner to the
 * static callSuperShowMessage helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

class EditSignatureTextTask implements Runnable {

    private final String text;
    final EditSignatureUI_ owner;

    EditSignatureTextTask(EditSignatureUI_ editsignatureui_, String s)
    {
        super();
        owner = editsignatureui_;
        text = s;
    }

    public void run()
    {
        try
        {
            EditSignatureUI_.callSuperShowMessage(owner, text);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException is logged and swallowed instead of propagating.
            Log.e("EditSignatureUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

/*
 * Runnable that holds an AccountModel captured at construction and, when run, passes it with the
 * owner to the static callSuperSaveSignature helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.model.AccountModel;

class EditSignatureModelTask implements Runnable {

    private final AccountModel model;
    final EditSignatureUI_ owner;

    EditSignatureModelTask(EditSignatureUI_ editsignatureui_, AccountModel accountmodel)
    {
        super();
        owner = editsignatureui_;
        model = accountmodel;
    }

    public void run()
    {
        try
        {
            EditSignatureUI_.callSuperSaveSignature(owner, model);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException from the save is logged under the owner's tag and swallowed.
            Log.e("EditSignatureUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

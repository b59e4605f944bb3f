/*
 * Runnable that holds an AccountModel captured at construction and, when run, passes it with the
 * owner to callSuperSaveStore.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.model.AccountModel;

class EditStoreModelTask implements Runnable {

    private final AccountModel model;
    final EditStoreUI_ owner;

    EditStoreModelTask(EditStoreUI_ editstoreui_, AccountModel accountmodel)
    {
        super();
        owner = editstoreui_;
        model = accountmodel;
    }

    public void run()
    {
        try
        {
            EditStoreUI_.callSuperSaveStore(owner, model);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException from the save is logged and swallowed.
            Log.e("EditStoreUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

/*
 * Runnable that holds an AccountModel captured at construction and, when run, passes it with the
 * owner to the static callSuperSaveAccount helper.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.model.AccountModel;

class EditPropertyDistrictTask implements Runnable {

    private final AccountModel model;
    final EditPropertyDistrictUI_ owner;

    EditPropertyDistrictTask(EditPropertyDistrictUI_ editpropertydistrictui_, AccountModel accountmodel)
    {
        super();
        owner = editpropertydistrictui_;
        model = accountmodel;
    }

    public void run()
    {
        try
        {
            EditPropertyDistrictUI_.callSuperSaveAccount(owner, model);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            // A RuntimeException from the save is logged under the owner's tag and swallowed
            // rather than rethrown.
            Log.e("EditPropertyDistrictUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}

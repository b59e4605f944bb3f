/*
 * The task stores the result of getTmpProfile in profileResult during runTask, and finish reads it
 * afterwards, so runTask must complete before finish.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;

import com.cyratra.miju.api.result.TmpProfileData;
import com.cyratra.miju.api.result.TmpProfileResult;
import com.cyratra.miju.ui.task.BaseDialogTask;

/**
 * Loads the temporary profile and shows its name in nameInput.
 */
class LoadTmpProfileTask extends BaseDialogTask<Void, Void>
{
    TmpProfileResult profileResult;
    final CreditUI ui;

    public LoadTmpProfileTask(CreditUI creditUI, Activity activity)
    {
        super(activity);
        this.ui = creditUI;
    }

    @Override
    protected void runTask(Void... params)
    {
        profileResult = ui.accountService.getTmpProfile();
    }

    @Override
    protected void finish(Boolean success)
    {
        // The base finish runs first, and the name is filled in only on success.
        super.finish(success);
        if (success)
        {
            // The data is cast to TmpProfileData, so any other data type throws here.
            ui.nameInput.setText(
((TmpProfileData) profileResult.getData()).tmpProfile.getName());
        }
    }
}

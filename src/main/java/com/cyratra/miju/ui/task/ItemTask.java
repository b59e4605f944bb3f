/*
 * Fetches the property for the first Integer parameter through AccountService in the background;
 * exceptions are caught and logged here, so the base class always records success.
 */
package com.cyratra.miju.ui.task;

import android.app.Activity;

import com.cyratra.miju.service.AccountService;

public class ItemTask extends BaseDialogTask<Integer, Void> {

    AccountService api;

    public ItemTask(Activity ctx, AccountService api) {
        super(ctx);
        this.api = api;
    }



    @Override
    protected void runTask(Integer... params) {
        try {
            api.getProperty(params[0]);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

/*
 * Holds an account and, when run, hands it to the edit-company screen's static accessSaveAccount,
 * so the save can be queued as a plain Runnable.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.model.AccountModel;

class EditCompanyAccountRunnable implements Runnable {
    final EditCompanyUI_ ui;
    private final AccountModel account;

    EditCompanyAccountRunnable(EditCompanyUI_ ui, AccountModel account) {
        this.ui = ui;
        this.account = account;
    }

    @Override
    public void run() {
        try {
            EditCompanyUI_.accessSaveAccount(ui, account);
        } catch (RuntimeException e) {
            Log.e("EditCompanyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

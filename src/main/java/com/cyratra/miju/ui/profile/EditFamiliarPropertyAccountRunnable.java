/*
 * Holds an account and, when run, passes it to the familiar-property screen's static
 * accessSaveFamiliarProperties, so that save can be scheduled as a plain Runnable.
 */
package com.cyratra.miju.ui.profile;

import android.util.Log;

import com.cyratra.miju.model.AccountModel;

class EditFamiliarPropertyAccountRunnable implements Runnable {
    final EditFamiliarPropertyUI_ ui;
    private final AccountModel account;

    EditFamiliarPropertyAccountRunnable(EditFamiliarPropertyUI_ ui, AccountModel account) {
        this.ui = ui;
        this.account = account;
    }

    @Override
    public void run() {
        try {
            EditFamiliarPropertyUI_.accessSaveFamiliarProperties(ui, account);
        } catch (RuntimeException e) {
            Log.e("EditFamiliarPropertyUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}

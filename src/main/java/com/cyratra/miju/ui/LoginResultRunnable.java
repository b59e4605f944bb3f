/*
 * Runnable that passes a stored LoginResult to LoginUI_'s showLoginResult. A RuntimeException
 * thrown there is logged under the LoginUI_ tag instead of escaping run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.api.result.LoginResult;

class LoginResultRunnable implements Runnable {

    LoginResultRunnable(LoginUI_ ui, LoginResult result) {
        super();
        this.ui = ui;
        this.result = result;
    }

    final LoginUI_ ui;
    private final LoginResult result;

    /**
     * @see java.lang.Runnable#run() 
     */
    @Override
    public void run() {
        try {
            ui.showLoginResult(this.result);
        } catch (RuntimeException e) {
            Log.e("LoginUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}

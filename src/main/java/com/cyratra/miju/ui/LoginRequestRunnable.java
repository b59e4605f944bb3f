/*
 * Runnable that runs doLogin on a LoginUI_ with the stored request model. A RuntimeException
 * thrown there is logged under the LoginUI_ tag instead of escaping run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.model.LoginRequestModel;

class LoginRequestRunnable implements Runnable {

    LoginRequestRunnable(LoginUI_ ui, LoginRequestModel request) {
        super();
        this.ui = ui;
        this.request = request;
    }

    final LoginUI_ ui;
    private final LoginRequestModel request;

    /**
     * @see java.lang.Runnable#run() 
     */
    @Override
    public void run() {
        try {
            ui.doLogin(this.request);
        } catch (RuntimeException e) {
            Log.e("LoginUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}

/*
 * Runnable that shows a stored error message on a LoginUI_. Any RuntimeException is logged instead
 * of propagating out of run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class LoginErrorRunnable implements Runnable {

    LoginErrorRunnable(LoginUI_ ui, String message) {
        super();
        this.ui = ui;
        this.message = message;
    }

    final LoginUI_ ui;
    private final String message;

    /**
     * @see java.lang.Runnable#run() 
     */
    @Override
    public void run() {
        try {
            ui.showError(this.message);
        } catch (RuntimeException e) {
            Log.e("LoginUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}

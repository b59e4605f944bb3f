/*
 * Builds an Intent aimed at LoginUI_, which can carry a user name under the "userName" extra, and
 * starts it from the stored context.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Intent wrapper for starting the activity
 */
public class LoginIntentBuilder {
    private final Intent intent;
    private Context context;

    public LoginIntentBuilder(Context context) {
        super();
        this.context = context;
        this.intent = new Intent(context, LoginUI_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }

    public LoginIntentBuilder withUserName(String userName) {
        this.intent.putExtra("userName", userName);
        return this;
    }

    /**
     * A plain start with no request code, so no result is delivered back to the caller.
     */
    public void start() {
        this.context.startActivity(this.intent);
    }
}

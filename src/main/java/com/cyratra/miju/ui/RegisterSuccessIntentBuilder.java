/*
 * Builds an intent for RegisterSuccessUI_ with an optional "realName" extra set through a chained
 * setter, then starts it for a result.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RegisterSuccessIntentBuilder {

    private Context context;
    private final Intent intent;

    public RegisterSuccessIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, RegisterSuccessUI_.class);
    }

    public RegisterSuccessIntentBuilder setRealName(String realName) {
        intent.putExtra("realName", realName);
        return this;
    }

    public void startForResult(int requestCode) {
        // Only an Activity can start for a result; from any other context the screen starts
        // plainly, requestCode is ignored and no result is delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}

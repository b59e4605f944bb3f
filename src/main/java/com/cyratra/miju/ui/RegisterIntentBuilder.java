/*
 * Builds an intent for RegisterUI_, adds optional phone number and verify code extras through
 * chained setters, then starts it.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RegisterIntentBuilder {

    private Context context;
    private final Intent intent;

    public RegisterIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, RegisterUI_.class);
    }

    public RegisterIntentBuilder setPhoneNum(String phoneNum) {
        intent.putExtra("phoneNum", phoneNum);
        return this;
    }

    public void startForResult(int requestCode) {
        // Only an Activity can start for a result; from any other context the screen starts
        // plainly, requestCode is dropped and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public RegisterIntentBuilder setVerifyCode(String verifyCode) {
        intent.putExtra("vode", verifyCode);
        return this;
    }
}

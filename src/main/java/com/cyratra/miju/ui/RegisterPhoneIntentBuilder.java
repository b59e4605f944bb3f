/*
 * Builds an intent for RegisterPhoneUI_ with optional "phone" and "isResetPwd" extras set by
 * chained setters, then starts it plainly with no request code.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;

public class RegisterPhoneIntentBuilder {

    private Context context;
    private final Intent intent;

    public RegisterPhoneIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, RegisterPhoneUI_.class);
    }

    public RegisterPhoneIntentBuilder setPhone(String phone) {
        intent.putExtra("phone", phone);
        return this;
    }

    public RegisterPhoneIntentBuilder setResetPwd(boolean resetPwd) {
        // If this setter is never called, the intent carries no isResetPwd extra at all.
        intent.putExtra("isResetPwd", resetPwd);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}

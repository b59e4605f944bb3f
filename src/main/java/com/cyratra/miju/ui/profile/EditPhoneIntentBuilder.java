/*
 * Builds an Intent for the edit-phone screen with optional phone and code string extras set
 * through chained calls, then launches it.
 */
package com.cyratra.miju.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditPhoneIntentBuilder {

    private Context context;

    private final Intent intent;

    public EditPhoneIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, EditPhoneUI_.class);
    }

    public EditPhoneIntentBuilder phone(String phone) {
        // Stored under the key phone; the code setter uses the key code.
        intent.putExtra("phone", phone);
        return this;
    }

    public void startForResult(int requestCode) {
        // A result comes back under requestCode only when the context is an Activity. Otherwise
        // the screen is started without one.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public EditPhoneIntentBuilder code(String code) {
        intent.putExtra("code", code);
        return this;
    }
}

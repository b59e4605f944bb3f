/*
 * Builds an Intent for the send-code screen with no extras and launches it.
 */
package com.cyratra.miju.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditPhoneSendCodeIntentBuilder {

    private Context context;

    private final Intent intent;

    public EditPhoneSendCodeIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, EditPhoneSendCodeUI_.class);
    }

    public void startForResult(int requestCode) {
        // An Activity context gets startActivityForResult with requestCode. Any other context
        // falls back to startActivity, and no result can return.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}

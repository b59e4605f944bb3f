/*
 * Builds an explicit intent for AddPhotoUI_. getIntent exposes that intent so callers can add
 * extras or launch it themselves, and start launches it directly.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AddPhotoIntentBuilder {

    private Context context;
    private final Intent intent;

    public AddPhotoIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, AddPhotoUI_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }

    /**
     * Falls back to startActivity without a result when the context is not an Activity.
     */
    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}

/*
 * Fluent builder for an explicit intent that opens AddBrokerPhotoUI_, optionally carrying a long
 * ptgId extra, and starts it from the given context.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AddBrokerPhotoIntentBuilder {

    private Context context;
    private final Intent intent;

    public AddBrokerPhotoIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, AddBrokerPhotoUI_.class);
    }

    public AddBrokerPhotoIntentBuilder withPtgId(long value) {
        intent.putExtra("ptgId", value);
        return this;
    }

    public void launch() {
        context.startActivity(intent);
    }

    public void startWithRequestCode(int code) {
        // Only an Activity can ask for a result, so from any other context the screen still opens
        // but no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, code);
        } else {
            context.startActivity(intent);
        }
    }
}

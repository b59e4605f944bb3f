/*
 * Builds an explicit intent for StoreUI_ with an optional storeName extra and starts it for a
 * result.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class StoreIntentBuilder {

    private Context context;
    private final Intent intent;

    public StoreIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, StoreUI_.class);
    }

    public StoreIntentBuilder withStoreName(String value) {
        intent.putExtra("storeName", value);
        return this;
    }

    public void startWithRequestCode(int code) {
        // Falls back to plain startActivity when the context is not an Activity, and in that case
        // no result is delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, code);
        } else {
            context.startActivity(intent);
        }
    }
}

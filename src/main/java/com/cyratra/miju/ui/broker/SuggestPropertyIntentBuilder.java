/*
 * Starts SuggestPropertyUI_ through an explicit intent that carries no extras.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SuggestPropertyIntentBuilder {

    private Context context;
    private final Intent intent;

    public SuggestPropertyIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, SuggestPropertyUI_.class);
    }

    public void startWithRequestCode(int code) {
        // A result is requested only when the context is an Activity; otherwise the screen opens
        // and no result is delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, code);
        } else {
            context.startActivity(intent);
        }
    }
}

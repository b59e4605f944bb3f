/*
 * Builds an explicit intent for AcceptShareHouseUI_ and launches it. putThread adds an optional
 * thread extra and returns the builder, so calls can be chained before start.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AcceptShareIntentBuilder {

    private Context context;
    private final Intent intent;

    public AcceptShareIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, AcceptShareHouseUI_.class);
    }

    public AcceptShareIntentBuilder putThread(com.cyratra.miju.domain.Thread thread) {
        intent.putExtra("thread", thread);
        return this;
    }

    /**
     * Only an Activity context can receive a result, so any other context falls back to plain
     * startActivity and requestCode is ignored.
     */
    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}

/*
 * Builds an explicit intent for UsingRightPeriodUI_. getIntent hands that intent out for callers
 * to extend or launch themselves.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UsingRightPeriodIntentBuilder {

    private Context context;
    private final Intent intent;

    public UsingRightPeriodIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, UsingRightPeriodUI_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }

    /**
     * When the context is not an Activity, start uses plain startActivity and requestCode has no
     * effect.
     */
    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}

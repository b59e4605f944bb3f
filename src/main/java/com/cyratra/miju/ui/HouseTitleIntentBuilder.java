/*
 * Builds an Intent aimed at HouseTitleUI_, which can carry a title under the "title" extra, and
 * starts it from the context given to the constructor.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Intent wrapper for starting the activity
 */
public class HouseTitleIntentBuilder {
    private final Intent intent;
    private Context context;

    public HouseTitleIntentBuilder(Context context) {
        super();
        this.context = context;
        this.intent = new Intent(context, HouseTitleUI_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }

    public HouseTitleIntentBuilder withTitle(String title) {
        this.intent.putExtra("title", title);
        return this;
    }

    public void start(int requestCode) {
        // Only an Activity can start the screen for a result. For any other context, requestCode
        // is dropped and no result comes back.
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            activity.startActivityForResult(this.intent, requestCode);
        } else {
            this.context.startActivity(this.intent);
        }
    }
}

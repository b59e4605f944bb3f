/*
 * Builds an Intent aimed at HouseDescriptionUI_, which can carry a description under the
 * "houseDesc" extra, and starts it from the context given to the constructor.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Intent wrapper for starting the activity
 */
public class HouseDescriptionIntentBuilder {
    private final Intent intent;
    private Context context;

    public HouseDescriptionIntentBuilder(Context context) {
        super();
        this.context = context;
        this.intent = new Intent(context, HouseDescriptionUI_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }

    public HouseDescriptionIntentBuilder withHouseDesc(String houseDesc) {
        this.intent.putExtra("houseDesc", houseDesc);
        return this;
    }

    public void start(int requestCode) {
        // An Activity context starts the screen for a result, so the caller gets requestCode back.
        // Any other context can only start it plainly, and requestCode is dropped.
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            activity.startActivityForResult(this.intent, requestCode);
        } else {
            this.context.startActivity(this.intent);
        }
    }
}

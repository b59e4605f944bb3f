/*
 * Launches AddHouseTagUI_ with an intent that carries no extras.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AddHouseTagIntentBuilder {

    private Context context;
    private final Intent intent;

    public AddHouseTagIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, AddHouseTagUI_.class);
    }

    /**
     * With an Activity context the result returns to that Activity under requestCode. Any other
     * context just starts the screen and the code is dropped.
     */
    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}

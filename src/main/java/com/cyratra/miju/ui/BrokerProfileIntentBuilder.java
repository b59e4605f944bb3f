/*
 * Builds an explicit intent for BrokerProfileUI_ from the given context, and start launches that
 * activity with it.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;

public class BrokerProfileIntentBuilder {

    private Context context;
    private final Intent intent;

    public BrokerProfileIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, BrokerProfileUI_.class);
    }

    public void start() {
        context.startActivity(intent);
    }
}

/*
 * Builds an Intent aimed at ClientCallListUI_ with no extras, and starts it from the context given
 * to the constructor.
 */
package com.cyratra.miju.plugin.call.ui;

import android.content.Context;
import android.content.Intent;

public class ClientCallListIntentBuilder {

    private Context context;
    private final Intent intent;

    public ClientCallListIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, ClientCallListUI_.class);
    }

    public void start() {
        context.startActivity(intent);
    }
}

/*
 * Builds an Intent for WelcomeUI_ from the given Context; getIntent returns the same Intent that
 * start launches, so changes made to it carry through.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;

public class WelcomeUiLauncher {
    private Context context;
    private final Intent intent;

    public WelcomeUiLauncher(Context context) {
        this.context = context;
        this.intent = new Intent(context, WelcomeUI_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }

    public void start() {
        this.context.startActivity(this.intent);
    }
}

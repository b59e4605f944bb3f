/*
 * Builds an explicit intent for MainUI_ from the given context, and start launches that activity
 * with it.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;

public class MainUIBuilder {

    private Context context;
    private final Intent intent;

    public MainUIBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, MainUI_.class);
    }

    public void start() {
        context.startActivity(intent);
    }
}

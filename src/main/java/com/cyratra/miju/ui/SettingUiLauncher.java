/*
 * Creates an Intent for SettingUI_ with no extras and starts it from the Context given to the
 * constructor.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;

public class SettingUiLauncher {
    private Context context;
    private final Intent intent;

    public SettingUiLauncher(Context context) {
        this.context = context;
        this.intent = new Intent(context, SettingUI_.class);
    }

    public void start() {
        this.context.startActivity(this.intent);
    }
}

/*
 * Starts the BindingWeiboIsclientUI_ activity: the intent is built once in the constructor from
 * the given context, and each launch call starts it through that same context.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.content.Intent;

public class BindingWeiboIsclientLauncher {
    private Context context;
    private final Intent intent;

    public BindingWeiboIsclientLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, BindingWeiboIsclientUI_.class);
    }

    public void launch() {
        context.startActivity(intent);
    }
}

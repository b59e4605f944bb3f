/*
 * Starts BindingWeiboUI_: the intent is created once in the constructor, and every launch call
 * starts it again through the stored context.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.content.Intent;

public class BindingWeiboLauncher {
    private Context context;
    private final Intent intent;

    public BindingWeiboLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, BindingWeiboUI_.class);
    }

    public void launch() {
        context.startActivity(intent);
    }
}

/*
 * Opens ShareWeiboUI_ with an explicit intent that carries no extras, using plain startActivity,
 * so no result is returned.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;

public class ShareWeiboLauncher {

    private Context context;
    private final Intent intent;

    public ShareWeiboLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, ShareWeiboUI_.class);
    }

    public void launch() {
        context.startActivity(intent);
    }
}

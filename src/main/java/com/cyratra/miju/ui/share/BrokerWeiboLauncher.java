/*
 * Starts BrokerWeiboUI_: the intent is built once from the constructor's context and reused on
 * every launch call.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.content.Intent;

public class BrokerWeiboLauncher {
    private Context context;
    private final Intent intent;

    public BrokerWeiboLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, BrokerWeiboUI_.class);
    }

    public void launch() {
        context.startActivity(intent);
    }
}

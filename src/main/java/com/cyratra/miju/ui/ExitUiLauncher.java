/*
 * Builds an Intent targeting ExitUI_, fills its extras through chained calls, and launches it from
 * the stored Context when start is called.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.content.Intent;

public class ExitUiLauncher {
    private Context context;
    private final Intent intent;

    public ExitUiLauncher(Context context) {
        this.context = context;
        this.intent = new Intent(context, ExitUI_.class);
    }

    public Intent getIntent() {
        return this.intent;
    }

    /**
     * Each with method returns this so calls can chain; calling one twice overwrites the earlier
     * value under the same key.
     */
    public ExitUiLauncher withType(int type) {
        this.intent.putExtra("type", type);
        return this;
    }

    public ExitUiLauncher withMessage(String msg) {
        this.intent.putExtra("msg", msg);
        return this;
    }

    public void start() {
        this.context.startActivity(this.intent);
    }
}

/*
 * Fluent builder for an Intent that opens DelegateHouseUI_: each setter stores one extra, under
 * "type" or "thread", and returns the same builder, and start launches the Intent from the stored
 * context with no result expected.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

public class DelegateHouseIntentBuilder {
    private Context context;
    private final Intent intent;

    public DelegateHouseIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, DelegateHouseUI_.class);
    }

    public DelegateHouseIntentBuilder setType(int type) {
        intent.putExtra("type", type);
        return this;
    }

    public DelegateHouseIntentBuilder setThread(com.cyratra.miju.domain.Thread thread) {
        intent.putExtra("thread", thread);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}

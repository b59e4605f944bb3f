/*
 * Creates a BrokerHouseItemView through a static factory and keeps the context. The parent
 * constructor casts that context to Activity, so create must be given an Activity.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class BrokerHouseItemViewWrapper extends BrokerHouseItemView {
    private Context context;

    private BrokerHouseItemViewWrapper(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static BrokerHouseItemViewWrapper create(Context context) {
        return new BrokerHouseItemViewWrapper(context);
    }

    private void init() {
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
        }
    }

    public void release() {
        if (this.context instanceof Activity) {
        }
    }
}

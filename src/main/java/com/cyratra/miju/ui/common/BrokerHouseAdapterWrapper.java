/*
 * Builds a BrokerHouseAdapter through a static factory and, instead of relying on injection, sets
 * its item view to a BrokerHouseItemViewWrapper made from the same context.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class BrokerHouseAdapterWrapper extends BrokerHouseAdapter {
    private Context context;

    private BrokerHouseAdapterWrapper(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static BrokerHouseAdapterWrapper create(Context context) {
        return new BrokerHouseAdapterWrapper(context);
    }

    private void init() {
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
        }
        this.itemView = BrokerHouseItemViewWrapper.create(this.context);
    }

    /**
     * The cast holds because init stores a BrokerHouseItemViewWrapper in itemView, and release is
     * forwarded only when the context is an Activity.
     */
    public void releaseHostItem() {
        if (this.context instanceof Activity) {
            ((BrokerHouseItemViewWrapper) this.itemView).release();
        }
    }
}

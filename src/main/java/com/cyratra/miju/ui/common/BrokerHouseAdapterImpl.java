/*
 * Concrete BrokerHouseAdapter2 built through the static create factory, which sets its item view
 * to a BrokerHouseItemViewImpl for the same context. refresh passes on to that item view only when
 * the context is an Activity.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class BrokerHouseAdapterImpl extends BrokerHouseAdapter2 {
    private Context context_;
    private BrokerHouseAdapterImpl(Context context) {
        super(context);
        context_ = context;
        init();
    }

    public static BrokerHouseAdapterImpl create(Context context) {
        return new BrokerHouseAdapterImpl(context);
    }

    private void init() {
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
        
        // getView draws every row through this view, so it must be set before any row is drawn.
        brokerHouseItemView = BrokerHouseItemViewImpl.create(context_);
    }

    public void refresh() {
        if (context_ instanceof Activity) {
            ((BrokerHouseItemViewImpl)brokerHouseItemView).refresh();
        }
    }
}

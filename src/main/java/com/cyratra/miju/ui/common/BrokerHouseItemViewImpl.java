/*
 * Concrete BrokerHouseItemView2 built through the static create factory and used by
 * BrokerHouseAdapterImpl as its item view. Nothing here sets listMode, so rows use the grid layout
 * unless a caller sets it to true.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class BrokerHouseItemViewImpl extends BrokerHouseItemView2 {
    private Context context_;
    private BrokerHouseItemViewImpl(Context context) {
        super(context);
        context_ = context;
        init();
    }

    public static BrokerHouseItemViewImpl create(Context context) {
        return new BrokerHouseItemViewImpl(context);
    }

    private void init() {
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
        
    }

    public void refresh() {
        if (context_ instanceof Activity) {
            
        }
    }
}

/*
 * Concrete HouseTagAdapter built through create. Its constructor sets itemView to a
 * HouseTagItemViewImpl made from the same context. refresh forwards to that item view only when
 * the context is an Activity.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class HouseTagAdapterImpl extends HouseTagAdapter {

    private Context context;

    private HouseTagAdapterImpl(Context context) {
        super(context);
        this.context = context;
        initItemView();
    }

    public static HouseTagAdapterImpl create(Context context) {
        final HouseTagAdapterImpl impl = new HouseTagAdapterImpl(context);
        return impl;
    }

    private void initItemView() {
        if ((context instanceof Activity)) {
            final Activity context_ = (Activity)context;
        }
        itemView = HouseTagItemViewImpl.create(context);
    }

    public void refresh() {
        if ((context instanceof Activity)) {
            ((HouseTagItemViewImpl)itemView).refresh();
        }
    }
}

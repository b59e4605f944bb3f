/*
 * Concrete HouseTagView built through create. initActivity stores the context in the inherited
 * activity field when it is an Activity and leaves the field unset otherwise; refresh calls
 * initSizes under the same condition.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class HouseTagItemViewImpl extends HouseTagView {

    private Context context;

    private HouseTagItemViewImpl(Context context) {
        super(context);
        this.context = context;
        initActivity();
    }

    public static HouseTagItemViewImpl create(Context context) {
        final HouseTagItemViewImpl impl = new HouseTagItemViewImpl(context);
        return impl;
    }

    private void initActivity() {
        if ((context instanceof Activity)) {
            final Activity context_ = (Activity)context;
        }
        if ((context instanceof Activity)) {
            activity = (Activity)context;
        }
    }

    public void refresh() {
        if ((context instanceof Activity)) {
            initSizes();
        }
    }
}

/*
 * Creates a DistrictListAdapter by hand and fills its grid adapter, which AndroidAnnotations would
 * otherwise inject, with an ActivityDistrictGridAdapter built on the same context.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ActivityDistrictListAdapter extends DistrictListAdapter {


    private Context rootContext;

    private ActivityDistrictListAdapter(Context context) {
        super(context);
        rootContext = context;
        initGridAdapter();
    }

    public static ActivityDistrictListAdapter create(Context context) {
        return new ActivityDistrictListAdapter(context);
    }

    private void initGridAdapter() {
        if (rootContext instanceof Activity) {
            Activity activity = ((Activity) rootContext);
        }
        gridAdapter = ActivityDistrictGridAdapter.create(rootContext);
    }

    /**
     * The cast holds because initGridAdapter installs an ActivityDistrictGridAdapter. Non-Activity
     * contexts skip the width computation.
     */
    public void refreshColumnWidth() {
        if (rootContext instanceof Activity) {
            ((ActivityDistrictGridAdapter) super.gridAdapter).recomputeColumnWidth();
        }
    }

}

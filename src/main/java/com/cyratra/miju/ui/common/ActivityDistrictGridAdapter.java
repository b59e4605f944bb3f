/*
 * Creates a DistrictGridAdapter through a plain constructor, so the activity that
 * AndroidAnnotations would inject is assigned here by hand when the context is an Activity. The
 * column width is then computed on demand through recomputeColumnWidth.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ActivityDistrictGridAdapter extends DistrictGridAdapter {


    private Context rootContext;

    private ActivityDistrictGridAdapter(Context context) {
        super(context);
        rootContext = context;
        bindActivity();
    }

    public static ActivityDistrictGridAdapter create(Context context) {
        return new ActivityDistrictGridAdapter(context);
    }

    private void bindActivity() {
        if (rootContext instanceof Activity) {
            Activity activity = ((Activity) rootContext);
        }
        if (rootContext instanceof Activity) {
            this.activity = ((Activity) rootContext);
        }
    }

    /**
     * Skipped for non-Activity contexts, where activity stays unset and the window width could not
     * be read.
     */
    public void recomputeColumnWidth() {
        if (rootContext instanceof Activity) {
            computeColumnWidth();
        }
    }

}

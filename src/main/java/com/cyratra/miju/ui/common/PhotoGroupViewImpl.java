/*
 * Concrete PhotoGroupView built through the static create factory. Its init stores the context in
 * the inherited activity field when the context is an Activity, then calls initSizes, which reads
 * that field to measure the screen.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class PhotoGroupViewImpl extends PhotoGroupView {
    private Context context_;
    private PhotoGroupViewImpl(Context context) {
        super(context);
        context_ = context;
        init();
    }

    public static PhotoGroupViewImpl create(Context context) {
        return new PhotoGroupViewImpl(context);
    }

    private void init() {
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
        initSizes();
    }

    public void refresh() {
        if (context_ instanceof Activity) {
            
        }
    }
}

package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

/**
 * Factory-built PicGridAdapter2 that fills in its cell helper from the given context.
 */
public final class HostActivityController extends PicGridAdapter2 {
    private Context context;

    private HostActivityController(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static HostActivityController create(Context context) {
        return new HostActivityController(context);
    }

    private void init() {
        viewHelper = CommonViewImpl.create(this.context);
    }

    /**
     * Runs the helper's post-view step only when the context is an Activity.
     */
    public void releaseHost() {
        if (this.context instanceof Activity) {
            ((CommonViewImpl) viewHelper).refresh();
        }
    }
}

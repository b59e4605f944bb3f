package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

/**
 * Factory-built subclass that fills in the inherited builder from the given context.
 */
public final class HostActivityController extends EditOpenTimeConfirmClick {
    private Context context;

    private HostActivityController(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static HostActivityController create(Context context) {
        return new HostActivityController(context);
    }

    /**
     * The Activity cast has no effect; only the builder assignment matters.
     */
    private void init() {
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
        }
        builder = EditOpenTimeBuilder_.create(this.context);
    }

    /**
     * Binds the builder's views only when the context is an Activity.
     */
    public void releaseHost() {
        if (this.context instanceof Activity) {
            ((EditOpenTimeBuilder_) builder).bindViews();
        }
    }
}

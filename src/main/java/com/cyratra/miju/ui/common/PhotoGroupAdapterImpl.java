/*
 * Concrete PhotoGroupAdapter built through the static create factory, which sets photoGroupView to
 * a PhotoGroupViewImpl for the same context. refresh passes on to that view only when the context
 * is an Activity.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class PhotoGroupAdapterImpl extends PhotoGroupAdapter {
    private Context context_;
    private PhotoGroupAdapterImpl(Context context) {
        super(context);
        context_ = context;
        init();
    }

    public static PhotoGroupAdapterImpl create(Context context) {
        return new PhotoGroupAdapterImpl(context);
    }

    private void init() {
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
        
        // Must be set here, because getView draws every row through it.
        photoGroupView = PhotoGroupViewImpl.create(context_);
    }

    public void refresh() {
        if (context_ instanceof Activity) {
            ((PhotoGroupViewImpl)photoGroupView).refresh();
        }
    }
}

/*
 * Concrete PicGridAdapter built through the static create factory. Its init stores the context in
 * the inherited activity field when the context is an Activity, then calls initItemSize, so that
 * field is set before the item size is computed.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class CommonViewImpl extends PicGridAdapter {
    private Context context_;
    private CommonViewImpl(Context context) {
        super(context);
        context_ = context;
        init();
    }

    public static CommonViewImpl create(Context context) {
        return new CommonViewImpl(context);
    }

    private void init() {
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
        initItemSize();
    }

    public void refresh() {
        if (context_ instanceof Activity) {
            
        }
    }
}

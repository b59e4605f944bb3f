/*
 * Concrete ChatMessageItemView built only through create, which calls the private constructor. The
 * constructor passes the context to the base class and keeps its own reference; checkActivity and
 * refresh only test whether that context is an Activity.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ChatMessageItemViewImpl extends ChatMessageItemView {

    private Context context;

    private ChatMessageItemViewImpl(Context context) {
        super(context);
        this.context = context;
        checkActivity();
    }

    public static ChatMessageItemViewImpl create(Context context) {
        final ChatMessageItemViewImpl impl = new ChatMessageItemViewImpl(context);
        return impl;
    }

    private void checkActivity() {
        if ((context instanceof Activity)) {
            final Activity context_ = (Activity)context;
        }
    }

    public void refresh() {
        if ((context instanceof Activity)) {
            Activity context_ = (Activity)context;
        }
    }
}

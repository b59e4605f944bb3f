/*
 * Concrete ChatMessageListAdapter built through create. Its constructor fills itemView with a
 * ChatMessageItemViewImpl made from the same context, so getView has a binder without injection.
 * refresh forwards to that item view when the context is an Activity, and needs itemView to still
 * be a ChatMessageItemViewImpl.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ChatMessageListAdapterImpl extends ChatMessageListAdapter {

    private Context context;

    private ChatMessageListAdapterImpl(Context context) {
        super(context);
        this.context = context;
        initItemView();
    }

    public static ChatMessageListAdapterImpl create(Context context) {
        final ChatMessageListAdapterImpl impl = new ChatMessageListAdapterImpl(context);
        return impl;
    }

    private void initItemView() {
        if ((context instanceof Activity)) {
            final Activity context_ = (Activity)context;
        }
        itemView = ChatMessageItemViewImpl.create(context);
    }

    public void refresh() {
        if ((context instanceof Activity)) {
            ((ChatMessageItemViewImpl)itemView).refresh();
        }
    }
}

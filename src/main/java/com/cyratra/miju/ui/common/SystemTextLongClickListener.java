/*
 * Long-press handler that opens the copy dialog on the holder's system text. Returning false
 * leaves the long press unconsumed.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class SystemTextLongClickListener implements View.OnLongClickListener {

    private final ChatMessageViewHolder holder;

    final ChatMessageItemView adapter;

    SystemTextLongClickListener(final ChatMessageItemView adapter, ChatMessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.showCopyDialog(holder.systemText);
        return false;
    }
}

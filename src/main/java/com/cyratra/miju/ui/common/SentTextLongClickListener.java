/*
 * Long-press handler that opens the copy dialog on the holder's sent text. Returning false leaves
 * the long press unconsumed.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class SentTextLongClickListener implements View.OnLongClickListener {

    private final ChatMessageViewHolder holder;

    final ChatMessageItemView adapter;

    SentTextLongClickListener(final ChatMessageItemView adapter, ChatMessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.showCopyDialog(holder.sentText);
        return false;
    }
}

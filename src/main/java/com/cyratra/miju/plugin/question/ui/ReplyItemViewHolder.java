/*
 * Caches the views of one reply list row, along with the row position that the reply button's
 * click listener reads back.
 */
package com.cyratra.miju.plugin.question.ui;

import android.widget.Button;
import android.widget.TextView;

class ReplyItemViewHolder {
    final ReplyAdapter adapter;
    TextView nameView;
    int position;
    Button replyButton;
    TextView statusView;
    TextView timeView;

    ReplyItemViewHolder(ReplyAdapter adapter) {
        this.adapter = adapter;
    }
}

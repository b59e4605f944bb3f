/*
 * Holds the four child views of one thread row, so ThreadListAdapter can bind data without
 * repeated findViewById calls.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ThreadViewHolder {

    ThreadViewHolder(ThreadListAdapter threadlistadapter) {
        adapter = threadlistadapter;
    }

    ImageView picture;
    TextView nameView;
    TextView messageView;
    TextView timeView;
    final ThreadListAdapter adapter;
}

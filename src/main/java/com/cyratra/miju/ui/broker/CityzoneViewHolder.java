/*
 * Holds the icon and name views of one recycled cityzone row, so getView does not have to look
 * them up again.
 */
package com.cyratra.miju.ui.broker;

import android.widget.CheckedTextView;
import android.widget.ImageView;

class CityzoneViewHolder {

    ImageView iconView;
    CheckedTextView nameView;

    final CityzoneAdapter adapter;

    CityzoneViewHolder(CityzoneAdapter cityzoneAdapter) {
        adapter = cityzoneAdapter;
    }
}

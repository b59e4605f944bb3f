/*
 * Holds the five child views of one tag search row, stored as the row's tag for reuse by getView.
 */
package com.cyratra.miju.ui.find;

import android.widget.ImageView;
import android.widget.TextView;

class TagViewHolder2 {
    ImageView avatar;
    TextView nameView;
    TextView livenessView;
    TextView signatureView;
    TextView tagsView;
    final FindClientByTagAdapter adapter;

    TagViewHolder2(FindClientByTagAdapter adapter) {
        this.adapter = adapter;
    }
}

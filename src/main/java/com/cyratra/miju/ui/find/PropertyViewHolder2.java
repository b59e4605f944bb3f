/*
 * Per-row cache of the six child views of a property search row, set as the row's tag so recycled
 * rows skip findViewById.
 */
package com.cyratra.miju.ui.find;

import android.widget.ImageView;
import android.widget.TextView;

class PropertyViewHolder2 {
    ImageView avatar;
    TextView extraView;
    TextView nameView;
    TextView livenessView;
    TextView signatureView;
    TextView propertyView;
    final FindClientByPropertyAdapter adapter;

    PropertyViewHolder2(FindClientByPropertyAdapter adapter) {
        this.adapter = adapter;
    }
}

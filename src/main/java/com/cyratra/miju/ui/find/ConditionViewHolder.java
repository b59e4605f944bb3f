/*
 * Caches the five child views of one condition search row, so getView can fill a recycled row
 * without repeating findViewById lookups.
 */
package com.cyratra.miju.ui.find;

import android.widget.ImageView;
import android.widget.TextView;

class ConditionViewHolder {
    ImageView avatar;
    TextView nameView;
    TextView livenessView;
    TextView signatureView;
    TextView requirementView;
    final FindClientByConditionAdapter adapter;

    ConditionViewHolder(FindClientByConditionAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches one property row's name text and delete icon, filled in by FamiliarPropertyListAdapter,
 * so recycled rows skip the lookups.
 */
package com.cyratra.miju.ui.profile;

import android.widget.ImageView;
import android.widget.TextView;

class PropertyViewHolder {

    final FamiliarPropertyListAdapter adapter;

    PropertyViewHolder( FamiliarPropertyListAdapter FamiliarPropertyListAdapter) {
        adapter = FamiliarPropertyListAdapter;
    }

    TextView nameView;
    ImageView deleteButton;

    /**
     * Assigned by the adapter only when it inflates a new row.
     */
    int position;


}

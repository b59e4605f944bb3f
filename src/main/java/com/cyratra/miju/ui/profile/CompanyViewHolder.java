/*
 * Caches one company row's name view, filled in by the adapter, so recycled rows skip
 * findViewById.
 */
package com.cyratra.miju.ui.profile;

import android.widget.CheckedTextView;

class CompanyViewHolder {

    final CompanyListAdapter adapter;

    CompanyViewHolder(CompanyListAdapter CompanyListAdapter) {
        adapter = CompanyListAdapter;
    }

    CheckedTextView nameView;
}

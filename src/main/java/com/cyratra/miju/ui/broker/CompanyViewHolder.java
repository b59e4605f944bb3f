/*
 * Caches the name view of one recycled company row for CompanyAdapter.
 */
package com.cyratra.miju.ui.broker;

import android.widget.CheckedTextView;

class CompanyViewHolder {

    CheckedTextView nameView;

    final CompanyAdapter adapter;

    CompanyViewHolder(CompanyAdapter companyadapter) {
        adapter = companyadapter;
    }
}

/*
 * Forwards taps on the district grid to the owning fragment's onDistrictItemClick, passing only
 * the item position.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class CriteriaItemClickListener implements AdapterView.OnItemClickListener {
    final CriteriaFilterFragment fragment;

    CriteriaItemClickListener(CriteriaFilterFragment criteriaFilterFragment) {
        this.fragment = criteriaFilterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.onDistrictItemClick(position);
    }
}

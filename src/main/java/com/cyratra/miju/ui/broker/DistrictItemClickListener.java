/*
 * Handles a tap on a district row: it checks the tapped row, records its District as
 * ui.selectedDistrict and then calls ui.saveResultInBackground().
 */
package com.cyratra.miju.ui.broker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.cyratra.miju.domain.District;

class DistrictItemClickListener
    implements AdapterView.OnItemClickListener
{


    final CityzoneUI ui;

    DistrictItemClickListener(CityzoneUI cityzoneUI) {
        ui = cityzoneUI;
    }

    @Override
    public void onItemClick(AdapterView < ? > parent, View view, int position, long id) {
        ((CheckedTextView) view).setChecked(true);
        // The tapped view has to be a CheckedTextView, or the cast above throws. Other rows are
        // not unchecked here.
        ui.selectedDistrict = ((District) ui.districtAdapter.getItem(position));
        ui.saveResultInBackground();
    }
}

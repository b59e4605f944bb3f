/*
 * Click handler for a years option. It passes its fixed years list to the owner's selectYears,
 * then marks the view selected.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

import java.util.ArrayList;

class UseYearsClickListener implements View.OnClickListener {

    final UseYearsUI owner;

    private final ArrayList years;

    UseYearsClickListener(UseYearsUI owner, ArrayList years) {
        this.owner = owner;
        this.years = years;
    }

    @Override
    public void onClick(View view) {
        // The old state is read before selectYears runs, so a view that was already selected is
        // not set again.
        boolean selected = view.isSelected();
        owner.selectYears(years);
        if (!selected) {
            view.setSelected(true);
        }
    }

}

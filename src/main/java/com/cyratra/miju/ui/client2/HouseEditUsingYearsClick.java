/*
 * Click listener that ignores which view was clicked and forwards every click to the held
 * fragment's onEditUsingYears.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class HouseEditUsingYearsClick implements View.OnClickListener {
    final HouseEditFragment2 fragment;

    HouseEditUsingYearsClick(HouseEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onEditUsingYears();
    }
}

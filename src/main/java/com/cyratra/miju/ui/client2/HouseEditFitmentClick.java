/*
 * Click listener that ignores the clicked view and forwards each click to the held fragment's
 * onEditFitment.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class HouseEditFitmentClick implements View.OnClickListener {
    final HouseEditFragment2 fragment;

    HouseEditFitmentClick(HouseEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onEditFitment();
    }
}

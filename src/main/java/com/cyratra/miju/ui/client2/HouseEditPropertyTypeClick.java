/*
 * Click listener that ignores which view was clicked and forwards every click to the held
 * fragment's onEditPropertyType.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class HouseEditPropertyTypeClick implements View.OnClickListener {
    final HouseEditFragment2 fragment;

    HouseEditPropertyTypeClick(HouseEditFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onEditPropertyType();
    }
}

/*
 * Click listener that forwards every click to the owner's onCloseClick. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class UseYearsCloseClickListener implements View.OnClickListener {

    final UseYearsUI_ owner;

    UseYearsCloseClickListener(UseYearsUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onCloseClick();
    }

}

/*
 * Click listener that forwards every click to the owner's onConfirmClick. The clicked view is not
 * used.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class UseYearsConfirmClickListener implements View.OnClickListener {

    final UseYearsUI_ owner;

    UseYearsConfirmClickListener(UseYearsUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onConfirmClick();
    }

}

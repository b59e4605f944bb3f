/*
 * Click listener that calls its owner's onBackClick on every click, whichever view was clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class SuggestPropertyClickListener implements View.OnClickListener {

    final SuggestPropertyUI_ owner;

    SuggestPropertyClickListener(SuggestPropertyUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackClick();
    }
}

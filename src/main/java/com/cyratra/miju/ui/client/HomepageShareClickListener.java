/*
 * Forwards any click to the owner's onQuestionClick(), without looking at which view was clicked.
 */
package com.cyratra.miju.ui.client;

import android.view.View;

class HomepageShareClickListener implements View.OnClickListener {
    final MyClientHomepageUI_ owner;

    HomepageShareClickListener(MyClientHomepageUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.onQuestionClick();
    }
}

/*
 * Click listener that forwards any click on its view to the BindingWeiboUI_ owner's onBackClick,
 * whichever view was clicked.
 */
package com.cyratra.miju.ui.share;

import android.view.View;

class BindingWeiboFirstClickListener implements View.OnClickListener {
    final BindingWeiboUI_ owner;

    BindingWeiboFirstClickListener(BindingWeiboUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackClick();
    }
}

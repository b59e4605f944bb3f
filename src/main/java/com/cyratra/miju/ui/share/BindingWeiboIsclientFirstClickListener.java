/*
 * Click listener that ignores which view was clicked and calls onBackClick on its
 * BindingWeiboIsclientUI_ owner.
 */
package com.cyratra.miju.ui.share;

import android.view.View;

class BindingWeiboIsclientFirstClickListener implements View.OnClickListener {
    final BindingWeiboIsclientUI_ owner;

    BindingWeiboIsclientFirstClickListener(BindingWeiboIsclientUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackClick();
    }
}

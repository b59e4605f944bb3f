/*
 * Click listener that calls onBindClick on its BindingWeiboIsclientUI_ owner for any click,
 * whatever view was clicked.
 */
package com.cyratra.miju.ui.share;

import android.view.View;

class BindingWeiboIsclientSecondClickListener implements View.OnClickListener {
    final BindingWeiboIsclientUI_ owner;

    BindingWeiboIsclientSecondClickListener(BindingWeiboIsclientUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBindClick();
    }
}

/*
 * Click listener that calls onBackClick on its WXEntryUI_ owner for any click.
 */
package com.cyratra.miju.ui.share;

import android.view.View;

class WXEntryClickListener implements View.OnClickListener {
    final WXEntryUI_ owner;

    WXEntryClickListener(WXEntryUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackClick();
    }
}

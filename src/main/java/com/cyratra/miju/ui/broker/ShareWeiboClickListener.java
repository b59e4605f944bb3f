/*
 * Click listener that calls its owner's goBack on every click, whichever view was clicked.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;

class ShareWeiboClickListener implements View.OnClickListener {

    final ShareWeiboUI_ owner;

    ShareWeiboClickListener(ShareWeiboUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.goBack();
    }
}

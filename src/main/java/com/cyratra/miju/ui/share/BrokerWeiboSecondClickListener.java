/*
 * Click listener that calls onOpenWeiboClick on its BrokerWeiboUI_ owner whenever its view is
 * clicked.
 */
package com.cyratra.miju.ui.share;

import android.view.View;

class BrokerWeiboSecondClickListener implements View.OnClickListener {
    final BrokerWeiboUI_ owner;

    BrokerWeiboSecondClickListener(BrokerWeiboUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onOpenWeiboClick();
    }
}

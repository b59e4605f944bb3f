/*
 * Click listener that calls onBackClick on its BrokerWeiboUI_ owner for a click on any view it is
 * attached to.
 */
package com.cyratra.miju.ui.share;

import android.view.View;

class BrokerWeiboFirstClickListener implements View.OnClickListener {
    final BrokerWeiboUI_ owner;

    BrokerWeiboFirstClickListener(BrokerWeiboUI_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onBackClick();
    }
}

/*
 * Click listener that sends every click to the broker detail activity's onCreditClick; it ignores
 * which view was clicked.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;

class BrokerDetailClickListener
    implements View.OnClickListener
{

    final BrokerDetailUI_ activity_;

    BrokerDetailClickListener(BrokerDetailUI_ activity) {
        this.activity_ = activity;
    }

    @Override
    public void onClick(View view) {
        activity_.onCreditClick();
    }

}

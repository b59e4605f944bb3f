/*
 * Click handler for a sent message's avatar that opens the broker profile screen, started from the
 * activity held by the item view that created it.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

import com.cyratra.miju.ui.BrokerProfileUI_;

final class BrokerProfileClickListener implements View.OnClickListener {
    long userId;

    final ChatMessageItemView adapter;

    public BrokerProfileClickListener(final ChatMessageItemView adapter, long userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        BrokerProfileUI_.builder(adapter.activity).start();
    }
}

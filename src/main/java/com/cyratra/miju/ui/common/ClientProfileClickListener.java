/*
 * Click handler for a received message's avatar that opens the client homepage for userId, started
 * from the item view's activity. userId is 0 when bindAvatars found no id.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

import com.cyratra.miju.ui.client.ClientHomepageUI_;

final class ClientProfileClickListener implements View.OnClickListener {
    long userId;

    final ChatMessageItemView adapter;

    public ClientProfileClickListener(final ChatMessageItemView adapter, long userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        ClientHomepageUI_.intent(adapter.activity).withCustomerId(userId).start();
    }
}

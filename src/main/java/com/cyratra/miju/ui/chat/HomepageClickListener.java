/*
 * Opens ClientHomepageUI_ through its generated intent builder, passing the current thread's
 * related user id as the customer id.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;

import com.cyratra.miju.ui.client.ClientHomepageUI_;

class HomepageClickListener implements View.OnClickListener {
    final MsgHousesUI ui;

    HomepageClickListener(MsgHousesUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ClientHomepageUI_.intent(ui.getActivity()).withCustomerId(ui.thread.relUser.id).start();
    }
}

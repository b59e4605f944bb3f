/*
 * Opens the client homepage screen for the clientId of the response screen's current call request.
 * The id is read at click time, not when the listener is built.
 */
package com.cyratra.miju.plugin.call.ui;

import android.view.View;

import com.cyratra.miju.ui.client.ClientHomepageUI_;

class ClientHomepageClickListener implements View.OnClickListener {

    final BrokerResponseCallUI responseCallUI;

    ClientHomepageClickListener(BrokerResponseCallUI responseCallUI) {
        this.responseCallUI = responseCallUI;
    }

    @Override
    public void onClick(View v) {
        ClientHomepageUI_.intent(responseCallUI.getActivity()).withCustomerId(responseCallUI.callRequest.clientId).start();
    }
}

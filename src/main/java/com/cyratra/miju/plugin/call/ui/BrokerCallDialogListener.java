/*
 * Handles the two buttons of a bottom action dialog for a broker client. Confirming only dismisses
 * the dialog, while cancelling asks the response-call screen to run checkStatus.
 */
package com.cyratra.miju.plugin.call.ui;

import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.ui.common.BottomActionDialog;
import com.cyratra.miju.ui.common.DialogActionListener;

class BrokerCallDialogListener implements DialogActionListener {

    final BrokerResponseCallUI responseCallUI;

    private final BottomActionDialog dialog;

    private final BrokerClient client;

    BrokerCallDialogListener(BrokerResponseCallUI responseCallUI, BottomActionDialog dialog, BrokerClient client) {
        this.responseCallUI = responseCallUI;
        this.dialog = dialog;
        this.client = client;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // The id argument is the client's user id, and the success flag is always true here.
        responseCallUI.checkStatus(this.client.clientInfo.user.id, true);
    }
}

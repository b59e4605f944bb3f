/*
 * Handles the two buttons of the dialog shown for a blacklisted client. Confirming only dismisses
 * the dialog. Cancelling asks the editor, reached through the save listener, to send the reply.
 */
package com.cyratra.miju.plugin.question.ui;

import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.ui.common.BottomActionDialog;
import com.cyratra.miju.ui.common.DialogActionListener;

class BlacklistDialogListener implements DialogActionListener {
    private final BrokerClient client;
    private final BottomActionDialog dialog;
    final EditReplySaveClickListener saveListener;

    BlacklistDialogListener(EditReplySaveClickListener saveListener, BottomActionDialog dialog, BrokerClient client) {
        this.saveListener = saveListener;
        this.dialog = dialog;
        this.client = client;
    }

    @Override
    public void onConfirm() {
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Passes the blacklisted client's user id with true to doSendReply, and does not dismiss
        // the dialog here.
        this.saveListener.ui.doSendReply(this.client.clientInfo.user.id, true);
    }
}

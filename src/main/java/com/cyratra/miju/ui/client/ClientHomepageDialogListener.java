/*
 * Reacts to the client-homepage yes/no dialog. The no choice starts the background client
 * deletion, shows a progress dialog kept in the owner's requestDialog, and dismisses the dialog;
 * the yes choice only dismisses it.
 */
package com.cyratra.miju.ui.client;

import com.cyratra.miju.ui.common.YesNoCallback;
import com.cyratra.miju.ui.common.YesNoDialog;
import com.cyratra.miju.util.CommonUtils;

class ClientHomepageDialogListener implements YesNoCallback {
    final ClientHomepageUI owner;
    private final YesNoDialog dialog;

    ClientHomepageDialogListener(ClientHomepageUI owner, YesNoDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onNo() {
        this.owner.deleteClientInBackground();
        this.owner.requestDialog = CommonUtils.showProgressDialog(this.owner.getActivity(), "请求中...");
        this.dialog.dismiss();
    }

    @Override
    public void onYes() {
        this.dialog.dismiss();
    }
}

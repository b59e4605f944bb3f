/*
 * Handles the clear action on MsgHousesUI by building a confirmation dialog and showing it. The
 * dialog is stored in ui.confirmDialog so that ClearThreadsConfirmCallback can reach it later
 * through this listener.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;

import com.cyratra.miju.ui.common.SimpleAlertDialog;

class ClearThreadsClickListener implements View.OnClickListener {
    final MsgHousesUI ui;

    ClearThreadsClickListener(MsgHousesUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.confirmDialog = new SimpleAlertDialog(ui.getActivity());
        ui.confirmDialog.messageView.setText("是否清空所有同事分享房源信息？");
        ui.confirmDialog.setListener(new ClearThreadsConfirmCallback(this));
        ui.confirmDialog.show();
    }
}

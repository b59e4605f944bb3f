/*
 * Positive-button handler for the clear-list confirmation. With no loaded messages it only shows a
 * toast; otherwise it opens a progress dialog and starts the background clear.
 */
package com.cyratra.miju.ui.client;

import android.content.DialogInterface;

import com.cyratra.miju.util.CommonUtils;

class ClearConfirmListener implements DialogInterface.OnClickListener {
    final ClearListClickListener parent;

    ClearConfirmListener(ClearListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.parent.owner.messages == null || this.parent.owner.messages.size() <= 0) {
            this.parent.owner.showToast("暂无新客户，不需要清空!");
            return;
        }
        this.parent.owner.progressDialog = CommonUtils.showProgressDialog(this.parent.owner.getActivity(), "清除客户列表...");
        // The dialog stored in owner.progressDialog is dismissed later by showClearResult. After a
        // load, listData.messageList is the same list object as messages.
        this.parent.owner.clearMessages(this.parent.owner.listData.messageList);
    }
}

package com.cyratra.miju.ui.chat;

import com.cyratra.miju.ui.common.SimpleAlertCallback;
import com.cyratra.miju.util.CommonUtils;

/**
 * Handles the clear confirmation. Confirm only closes the dialog; the clearing is wired to cancel,
 * as in the other SimpleAlertDialog callbacks.
 */
class ClearThreadsConfirmCallback implements SimpleAlertCallback {
    final ClearThreadsClickListener clickListener;

    ClearThreadsConfirmCallback(ClearThreadsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.ui.confirmDialog.dismiss();
    }

    @Override
    public void onCancel() {
        // The progress dialog is shown before clearThreads, which is the call that dismisses it
        // when it finishes.
        clickListener.ui.progressDialog = CommonUtils.showProgressDialog(clickListener.ui.getActivity(), "清除中...");
        clickListener.ui.confirmDialog.dismiss();
        clickListener.ui.clearThreads();
    }
}

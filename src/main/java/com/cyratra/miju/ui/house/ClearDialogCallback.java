/*
 * Alert callback for the share-accept screen's clear prompt: confirming only dismisses the owner's
 * dataHelper, while cancelling shows a progress dialog, dismisses it and then runs the activity's
 * clear.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.ui.common.SimpleAlertCallback;
import com.cyratra.miju.util.CommonUtils;

class ClearDialogCallback implements SimpleAlertCallback {

    final ClearShareClickListener owner;

    ClearDialogCallback(ClearShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.activity.dataHelper.dismiss();
    }

    @Override
    public void onCancel() {
        AcceptShareHouseUI ui = owner.activity;
        // The dialog is shown and kept in the UI's progressDialog field before clear() starts, so
        // it is already visible while clearing runs.
        ui.progressDialog = CommonUtils.showProgressDialog(ui.getActivity(), "清除中...");
        owner.activity.dataHelper.dismiss();
        owner.activity.clear();
    }
}

/*
 * Alert callback for a SettingUI: onConfirm only dismisses the dialog, while onCancel shows a
 * progress dialog, dismisses the alert and then calls clearMessages.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.common.SimpleAlertCallback;
import com.cyratra.miju.util.CommonUtils;

class SettingUIClearCallback implements SimpleAlertCallback {
  final SettingUI owner;

  SettingUIClearCallback(SettingUI owner) {
    this.owner = owner;
  }

  @Override
  public void onConfirm() {
    owner.dialog.dismiss();
  }

  @Override
  public void onCancel() {
    owner.progressDialog = CommonUtils.showProgressDialog(owner.getActivity(), "清除中...");
    owner.dialog.dismiss();
    owner.clearMessages();
  }
}

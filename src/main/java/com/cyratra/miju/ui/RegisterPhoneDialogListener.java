/*
 * Handles newUserDialog on RegisterPhoneUI: confirm only closes it, while cancel first opens the
 * verify code step and then closes the dialog.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.common.ChoiceCallback;

class RegisterPhoneDialogListener implements ChoiceCallback {
  final RegisterPhoneUI activity;

  RegisterPhoneDialogListener(RegisterPhoneUI activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.newUserDialog.dismiss();
  }

  @Override
  public void onCancel() {
    activity.openVerifyCode();
    activity.newUserDialog.dismiss();
  }
}

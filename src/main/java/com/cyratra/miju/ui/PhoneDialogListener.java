/*
 * Callback for a two-button dialog on RegisterPhoneUI: ok only closes the dialog, while cancel
 * starts WelcomeUI_, closes the dialog and then performs the activity's back action.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.common.TwoButtonActionCallback;
import com.cyratra.miju.ui.common.TwoButtonActionDialog;

class PhoneDialogListener implements TwoButtonActionCallback {
  private final TwoButtonActionDialog dialog;
  final RegisterPhoneUI activity;

  PhoneDialogListener(RegisterPhoneUI activity, TwoButtonActionDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onCancel() {
    WelcomeUI_.createBuilder(activity.getActivity()).start();
    dialog.dismiss();
    activity.onBackPressed();
  }

  @Override
  public void onOk() {
    dialog.dismiss();
  }
}

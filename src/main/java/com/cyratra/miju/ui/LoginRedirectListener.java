/*
 * Handles RegisterPhoneUI's resetDialog: confirm only closes it, while cancel opens the login
 * screen with the activity's phone as user name.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.common.ConfirmCancelCallback;

class LoginRedirectListener implements ConfirmCancelCallback {
  final RegisterPhoneUI activity;

  LoginRedirectListener(RegisterPhoneUI activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.resetDialog.dismiss();
  }

  @Override
  public void onCancel() {
    LoginIntentBuilder builder = LoginUI_.createBuilder(activity.getActivity());
    builder.withUserName(activity.phone);
    activity.resetDialog.dismiss();
    builder.start();
    // Finishing after the login screen starts removes this screen, so going back from login does
    // not return here.
    activity.finish();
  }
}

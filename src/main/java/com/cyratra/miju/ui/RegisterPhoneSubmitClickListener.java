/*
 * Click listener that calls onLoginClick on its RegisterPhoneUI_, ignoring which view was tapped.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterPhoneSubmitClickListener implements View.OnClickListener {
  final RegisterPhoneUI_ ui;

  RegisterPhoneSubmitClickListener(RegisterPhoneUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onLoginClick();
  }
}

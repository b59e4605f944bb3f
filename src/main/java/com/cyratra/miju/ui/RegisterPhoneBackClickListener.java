/*
 * Click listener that calls onPrivacyClick on its RegisterPhoneUI_, ignoring which view was
 * tapped.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterPhoneBackClickListener implements View.OnClickListener {
  final RegisterPhoneUI_ ui;

  RegisterPhoneBackClickListener(RegisterPhoneUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onPrivacyClick();
  }
}

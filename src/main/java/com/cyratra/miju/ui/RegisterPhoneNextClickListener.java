/*
 * Click listener that calls onNextClick on its RegisterPhoneUI_, ignoring which view was tapped.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterPhoneNextClickListener implements View.OnClickListener {
  final RegisterPhoneUI_ ui;

  RegisterPhoneNextClickListener(RegisterPhoneUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onNextClick();
  }
}

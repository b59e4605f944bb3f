/*
 * Click listener that calls onCreditClick on its RegisterSuccessUI_, whatever view was tapped.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterSuccessSecondClickListener implements View.OnClickListener {
  final RegisterSuccessUI_ ui;

  RegisterSuccessSecondClickListener(RegisterSuccessUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onCreditClick();
  }
}

/*
 * Click listener that calls submitRegister on its RegisterUI_, whatever view was tapped.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener {
  final RegisterUI_ ui;

  RegisterAgreementClickListener(RegisterUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.submitRegister();
  }
}

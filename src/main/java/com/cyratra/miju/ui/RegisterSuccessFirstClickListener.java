/*
 * Click listener that calls onHomeClick on its RegisterSuccessUI_, whatever view was tapped.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterSuccessFirstClickListener implements View.OnClickListener {
  final RegisterSuccessUI_ ui;

  RegisterSuccessFirstClickListener(RegisterSuccessUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onHomeClick();
  }
}

/*
 * Click listener that calls chooseCompany on its RegisterUI_, ignoring the tapped view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterCodeClickListener implements View.OnClickListener {
  final RegisterUI_ ui;

  RegisterCodeClickListener(RegisterUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.chooseCompany();
  }
}

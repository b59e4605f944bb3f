/*
 * Click listener that calls chooseDistrict on its RegisterUI_, ignoring the tapped view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterCloseClickListener implements View.OnClickListener {
  final RegisterUI_ ui;

  RegisterCloseClickListener(RegisterUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.chooseDistrict();
  }
}

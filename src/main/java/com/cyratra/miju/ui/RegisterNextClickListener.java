/*
 * Click listener that calls showGenderDialog on its RegisterUI_, ignoring the tapped view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterNextClickListener implements View.OnClickListener {
  final RegisterUI_ ui;

  RegisterNextClickListener(RegisterUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.showGenderDialog();
  }
}

/*
 * Click listener that calls onCancelClick on its RegisterUI_, ignoring the tapped view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterHelpClickListener implements View.OnClickListener {
  final RegisterUI_ ui;

  RegisterHelpClickListener(RegisterUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onCancelClick();
  }
}

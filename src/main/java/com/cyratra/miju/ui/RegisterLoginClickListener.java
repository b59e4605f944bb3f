/*
 * Click listener that calls chooseStore on its RegisterUI_, ignoring the tapped view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterLoginClickListener implements View.OnClickListener {
  final RegisterUI_ ui;

  RegisterLoginClickListener(RegisterUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.chooseStore();
  }
}

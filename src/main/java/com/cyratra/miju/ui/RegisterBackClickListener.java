/*
 * Click listener that calls onCityUnsupported on its RegisterUI_, ignoring the tapped view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterBackClickListener implements View.OnClickListener {
  final RegisterUI_ ui;

  RegisterBackClickListener(RegisterUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onCityUnsupported();
  }
}

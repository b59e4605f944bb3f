/*
 * Click listener that forwards the tapped view itself to onAgreeClick on its RegisterPhoneUI_.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterPhoneViewClickListener implements View.OnClickListener {
  final RegisterPhoneUI_ ui;

  RegisterPhoneViewClickListener(RegisterPhoneUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onAgreeClick(view);
  }
}

/*
 * Click listener that calls onSubmitClick on its RegisterVerifyCodeUI_, whatever view was tapped.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RegisterVerifyCodeClickListener implements View.OnClickListener {
  final RegisterVerifyCodeUI_ ui;

  RegisterVerifyCodeClickListener(RegisterVerifyCodeUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void onClick(View view) {
    ui.onSubmitClick();
  }
}

/*
 * Runnable that passes a stored phone and verification code to the owner's
 * superVerifyCodeInBackground; a RuntimeException is logged under "RegisterVerifyCodeUI_" and not
 * rethrown.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class RegisterVerifyCodeTwoStringTask implements Runnable {

  final RegisterVerifyCodeUI_ owner;
  private final String phone;
  private final String verifycode;

  RegisterVerifyCodeTwoStringTask(RegisterVerifyCodeUI_ owner, String phone, String verifycode) {
    this.owner = owner;
    this.phone = phone;
    this.verifycode = verifycode;
  }

  @Override
  public void run() {
     try {
      owner.superVerifyCodeInBackground(phone, verifycode);
    } catch (RuntimeException e) {
      Log.e("RegisterVerifyCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

/*
 * Runnable that calls the owner's superSendCodeInBackground, logging rather than rethrowing any
 * RuntimeException it raises.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class RegisterVerifyCodeTask implements Runnable {

  final RegisterVerifyCodeUI_ owner;

  RegisterVerifyCodeTask(RegisterVerifyCodeUI_ owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
     try {
      owner.superSendCodeInBackground();
    } catch (RuntimeException e) {
      Log.e("RegisterVerifyCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

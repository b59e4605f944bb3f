/*
 * Runnable that passes a stored message to the owner's superShowMessage, logging rather than
 * rethrowing any RuntimeException.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class RegisterVerifyCodeStringTask implements Runnable {

  final RegisterVerifyCodeUI_ owner;
  private final String message;

  RegisterVerifyCodeStringTask(RegisterVerifyCodeUI_ owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
     try {
      owner.superShowMessage(message);
    } catch (RuntimeException e) {
      Log.e("RegisterVerifyCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

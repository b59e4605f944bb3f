/*
 * Runnable that hands a stored VerifycodeResult to the owner's superOnSendCodeResult; a
 * RuntimeException thrown there is logged under "RegisterVerifyCodeUI_" and not rethrown.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.api.result.VerifycodeResult;

class RegisterVerifyCodeResultTask implements Runnable {

  final RegisterVerifyCodeUI_ owner;
  private final VerifycodeResult verifyResult;

  RegisterVerifyCodeResultTask(RegisterVerifyCodeUI_ owner, VerifycodeResult verifyResult) {
    this.owner = owner;
    this.verifyResult = verifyResult;
  }

  @Override
  public void run() {
     try {
      owner.superOnSendCodeResult(verifyResult);
    } catch (RuntimeException e) {
      Log.e("RegisterVerifyCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

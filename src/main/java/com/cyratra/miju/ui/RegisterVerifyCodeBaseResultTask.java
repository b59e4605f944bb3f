/*
 * Runnable that passes a stored BaseResult to the owner's superOnVerifyResult. Any
 * RuntimeException is logged under the tag "RegisterVerifyCodeUI_" instead of escaping to the
 * thread that runs it.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.api.result.BaseResult;

class RegisterVerifyCodeBaseResultTask implements Runnable {

  final RegisterVerifyCodeUI_ owner;
  private final BaseResult baseResult;

  RegisterVerifyCodeBaseResultTask(RegisterVerifyCodeUI_ owner, BaseResult baseResult) {
    this.owner = owner;
    this.baseResult = baseResult;
  }

  @Override
  public void run() {
     try {
      owner.superOnVerifyResult(baseResult);
    } catch (RuntimeException e) {
      Log.e("RegisterVerifyCodeUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

/*
 * Runnable that passes a LoginResult to RegisterUI_.registerSuccess, catching any RuntimeException
 * and logging it under the tag "RegisterUI_" rather than letting it escape run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.api.result.LoginResult;

class RegisterLoginResultRunnable implements Runnable {
  final RegisterUI_ ui;

  private final LoginResult result;

  RegisterLoginResultRunnable(RegisterUI_ ui, LoginResult result) {
    this.ui = ui;
    this.result = result;
  }

  @Override
  public void run() {
    try {
      ui.registerSuccess(result);
    } catch (final RuntimeException e) {
      Log.e("RegisterUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

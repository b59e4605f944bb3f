/*
 * Runnable that passes a RegisterRequestModel to RegisterUI_.request, catching any
 * RuntimeException and logging it under "RegisterUI_" rather than letting it escape run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.model.RegisterRequestModel;

class RegisterRequestRunnable implements Runnable {
  final RegisterUI_ ui;

  private final RegisterRequestModel request;

  RegisterRequestRunnable(RegisterUI_ ui, RegisterRequestModel request) {
    this.ui = ui;
    this.request = request;
  }

  @Override
  public void run() {
    try {
      ui.request(request);
    } catch (final RuntimeException e) {
      Log.e("RegisterUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

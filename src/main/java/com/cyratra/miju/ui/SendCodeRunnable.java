/*
 * Runnable that passes a SendCodeRequestModel to RegisterPhoneUI_.sendVcode, catching any
 * RuntimeException and logging it under "RegisterPhoneUI_" rather than letting it escape.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.model.SendCodeRequestModel;

class SendCodeRunnable implements Runnable {
  final RegisterPhoneUI_ ui;

  private final SendCodeRequestModel request;

  SendCodeRunnable(RegisterPhoneUI_ ui, SendCodeRequestModel request) {
    this.ui = ui;
    this.request = request;
  }

  @Override
  public void run() {
    try {
      ui.sendVcode(request);
    } catch (final RuntimeException e) {
      Log.e("RegisterPhoneUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

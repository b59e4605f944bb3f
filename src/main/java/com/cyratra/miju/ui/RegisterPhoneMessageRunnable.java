/*
 * Runnable that shows a message through RegisterPhoneUI_.showMessage, logging any RuntimeException
 * under "RegisterPhoneUI_" instead of letting it escape run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class RegisterPhoneMessageRunnable implements Runnable {
  final RegisterPhoneUI_ ui;

  private final String message;

  RegisterPhoneMessageRunnable(RegisterPhoneUI_ ui, String message) {
    this.ui = ui;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      ui.showMessage(message);
    } catch (final RuntimeException e) {
      Log.e("RegisterPhoneUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

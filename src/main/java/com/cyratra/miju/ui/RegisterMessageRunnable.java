/*
 * Runnable that shows a message through RegisterUI_.showMessage, logging any RuntimeException
 * under "RegisterUI_" instead of letting it escape.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class RegisterMessageRunnable implements Runnable {
  final RegisterUI_ ui;

  private final String message;

  RegisterMessageRunnable(RegisterUI_ ui, String message) {
    this.ui = ui;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      ui.showMessage(message);
    } catch (final RuntimeException e) {
      Log.e("RegisterUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

/*
 * Shows an error string on the send-houses screen through the superclass showError, and logs any
 * runtime exception instead of passing it on.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

class SendMsgHousesStringRunnable implements Runnable {
  final SendMsgHousesUI_ ui;
private final String content;

  SendMsgHousesStringRunnable(SendMsgHousesUI_ ui, String content) {
    this.ui = ui;
    this.content = content;
  }

  @Override
  public void run() {
    try {
      SendMsgHousesUI_.callSuperShowError(ui, content);
    } catch (RuntimeException e) {
      Log.e("SendMsgHousesUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

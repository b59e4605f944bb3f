/*
 * Reloads messages through the superclass loadMessages of the send-houses screen, and logs any
 * runtime exception instead of letting it escape the runnable.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

class SendMsgHousesRefreshRunnable implements Runnable {
  final SendMsgHousesUI_ ui;

  SendMsgHousesRefreshRunnable(SendMsgHousesUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void run() {
    try {
      SendMsgHousesUI_.callSuperLoadMessages(ui);
    } catch (RuntimeException e) {
      Log.e("SendMsgHousesUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

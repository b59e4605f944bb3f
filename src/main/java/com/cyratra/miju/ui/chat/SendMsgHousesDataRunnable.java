/*
 * Passes fetched thread message data to the screen's superclass showMessages, and catches and logs
 * any runtime exception so it cannot escape the runnable.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

import com.cyratra.miju.api.result.ThreadMessageData;

class SendMsgHousesDataRunnable implements Runnable {
  final SendMsgHousesUI_ ui;
private final ThreadMessageData data;

  SendMsgHousesDataRunnable(SendMsgHousesUI_ ui, ThreadMessageData data) {
    this.ui = ui;
    this.data = data;
  }

  @Override
  public void run() {
    try {
      SendMsgHousesUI_.callSuperShowMessages(ui, data);
    } catch (RuntimeException e) {
      Log.e("SendMsgHousesUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

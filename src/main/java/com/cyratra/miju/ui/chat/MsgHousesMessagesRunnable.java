/*
 * Shows a given message list on the house-message screen through the superclass showThreads. Any
 * runtime exception is logged instead of passed on, so it cannot escape the runnable.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

import java.util.List;

class MsgHousesMessagesRunnable implements Runnable {
  final MsgHousesUI_ ui;
private final List messages;

  MsgHousesMessagesRunnable(MsgHousesUI_ ui, List messages) {
    this.ui = ui;
    this.messages = messages;
  }

  @Override
  public void run() {
    try {
      MsgHousesUI_.callSuperShowThreads(ui, messages);
    } catch (RuntimeException e) {
      Log.e("MsgHousesUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

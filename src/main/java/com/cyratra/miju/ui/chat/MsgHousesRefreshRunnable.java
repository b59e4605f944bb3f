/*
 * Reloads the thread list through the superclass loadThreads of the house-message screen, and logs
 * any runtime exception instead of letting it escape.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

class MsgHousesRefreshRunnable implements Runnable {
  final MsgHousesUI_ ui;

  MsgHousesRefreshRunnable(MsgHousesUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void run() {
    try {
      MsgHousesUI_.callSuperLoadThreads(ui);
    } catch (RuntimeException e) {
      Log.e("MsgHousesUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}

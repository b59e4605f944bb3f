/*
 * Keeps an open chat screen current: when a new-message broadcast names the thread being shown,
 * the receiver reloads that thread from the message repository and appends its last message.
 */
package com.cyratra.miju.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.http.AppLogger;

final class ChattingReceiver extends BroadcastReceiver {
  final ChattingUI ui;

  ChattingReceiver(ChattingUI ui) {
    this.ui = ui;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      if ("com.cyratra.miju.message.ACTION_NEW_MESSAGE_UPDATE".equals(intent.getAction())) {
        long threadId =
            (Long) intent.getExtras().get("MSG_THREAD_ID");
        // Broadcasts for other threads are ignored. The extra is unboxed for the comparison, so a
        // missing extra throws and ends up in the catch below.
        if (ui.thread.id == threadId) {
          // The thread is reloaded so that lastMessage holds the message that just arrived.
          ui.thread = ui.messageRepo.getThread(threadId);
          if (ui.thread.lastMessage != null) {
            ui.appendMessage(ui.thread.lastMessage);
          }
        }
      }
    } catch (Exception e) {
      // Every failure is only logged, so the screen stays as it was.
      AppLogger.logError("ChattingUI", e.getMessage());
    }
  }
}

/*
 * Posts one message's form parameters through the message repository in a dialog-backed task, and
 * replaces the chat's thread with the one that comes back. On success it marks the local message
 * as sent and refreshes the message list; in every case it then scrolls to the first position.
 */
package com.cyratra.miju.ui.chat;

import android.app.Activity;

import com.cyratra.miju.domain.Message;
import com.cyratra.miju.enums.SendStatus;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.ui.task.BaseDialogTask;

import org.springframework.util.MultiValueMap;

final class SendMessageTask extends BaseDialogTask<MultiValueMap, Void> {
private Message message2;

final ChattingUI ui;

  public SendMessageTask(ChattingUI ui, Activity context, Message message) {
super(context);
this.ui = ui;
    this.message2 = message;
    this.errorMessage = "发送信息失败";
  }

  @Override
  protected void runTask(MultiValueMap... params) {
    // Only the first parameter map is posted; any further maps are ignored.
    MultiValueMap postParams = params[0];
    ui.thread = ui.messageRepo.sendMessage(ui.thread, postParams);
  }

  @Override
  protected void finish(Boolean result) {
    try {
      super.finish(result);
      if (result) {
        message2.msgStateType = SendStatus.HAS_SENDED;
        ui.messageAdapter.notifyDataSetChanged();
        // If the list is still empty after the send, recent messages are loaded so the sent
        // message shows up.
        if (ui.messageList.getCount() <= 0) {
          ui.loadRecentMessages();
        }
        // Records that the data changed.
        ui.dataChanged = true;
      }
      // This runs whether or not the send succeeded.
      ui.scrollToPosition(0);
    } catch (Exception e) {
      AppLogger.logError("ChattingUI", e.getMessage());
    }
  }

}

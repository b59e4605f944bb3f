/*
 * Handles the positive button of the delete dialog. It maps the long-pressed row to its group id,
 * looks up the thread with that id, removes it, then reloads the list.
 */
package com.cyratra.miju.ui.chat;

import android.content.DialogInterface;

import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.domain.Thread;

class DeleteMsgConfirmListener implements DialogInterface.OnClickListener {
final MsgHousesLongClickListener owner;
private final int position;

  DeleteMsgConfirmListener(MsgHousesLongClickListener owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ThreadGroupVo threadGroupVo = owner.ui.adapter.getItem(position);
    Thread thread = owner.ui.threadService.getThread(threadGroupVo.id);
    owner.ui.threadService.removeThread(thread);
    // Reloading after the removal is what makes the deleted row drop out of the list.
    owner.ui.loadThreads();
  }
}

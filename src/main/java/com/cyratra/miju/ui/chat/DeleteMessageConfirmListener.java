/*
 * Positive-button handler of the delete dialog: it resolves the long-pressed row to its stored
 * thread, removes that thread, then reloads the list.
 */
package com.cyratra.miju.ui.chat;

import android.content.DialogInterface;

import com.cyratra.miju.api.vo.ThreadGroupVo;

class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {
    DeleteMessageConfirmListener(DeleteMessageLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    final DeleteMessageLongClickListener parent;
    private final int position;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position saved at long-press indexes the adapter as it stands when the button is
        // pressed.
        ThreadGroupVo  item = parent.msgHousesAskUi.adapter.getItem(this.position);
        com.cyratra.miju.domain.Thread thread = parent.msgHousesAskUi.threadRepository.getThread(Long.valueOf(item.id));
        parent.msgHousesAskUi.threadRepository.removeThread(thread);
        parent.msgHousesAskUi.loadThreads();
    }
}

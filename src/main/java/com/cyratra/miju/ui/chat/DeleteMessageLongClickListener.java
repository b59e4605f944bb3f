/*
 * Long-pressing a row opens a confirmation dialog whose delete button runs
 * DeleteMessageConfirmListener for that row's position and whose cancel button runs
 * DismissDialogListener.
 */
package com.cyratra.miju.ui.chat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DeleteMessageLongClickListener implements AdapterView.OnItemLongClickListener {
    DeleteMessageLongClickListener(MsgHousesAskUI msgHouseUi) {
        msgHousesAskUi = msgHouseUi;
    }

    final MsgHousesAskUI msgHousesAskUi;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new AlertDialog.Builder(msgHousesAskUi.getActivity()).setTitle("温馨提示").setIcon( android.R.drawable.ic_dialog_info).setMessage("请确定是否要删除该消息吗？").setPositiveButton("删除", new DeleteMessageConfirmListener(this, position)).setNegativeButton("取消", new DismissDialogListener(this)).create().show();
        // Returning true marks the long press as consumed by this handler.
        return true;
    }
}

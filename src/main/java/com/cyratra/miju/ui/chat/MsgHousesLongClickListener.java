/*
 * On a long press of a row, shows a confirmation dialog. Its positive button deletes that row's
 * thread through the row position, and its negative button just cancels.
 */
package com.cyratra.miju.ui.chat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class MsgHousesLongClickListener implements AdapterView.OnItemLongClickListener {
	final MsgHousesUI ui;

	MsgHousesLongClickListener(MsgHousesUI ui) {
    this.ui = ui;
  }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view,
			final int position, final long id) {
		new AlertDialog.Builder(ui.getActivity())
				.setTitle("温馨提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("请确定是否要删除该消息吗？")
				.setPositiveButton("删除",
						new DeleteMsgConfirmListener(this, position))
				.setNegativeButton("取消", new CancelDialogListener(this))
				.create().show();
		// Returning true consumes the long press, so the list treats it as handled.
		return true;
	}
}

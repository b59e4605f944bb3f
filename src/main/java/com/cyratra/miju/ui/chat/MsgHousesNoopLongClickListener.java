/*
 * Handles a long press by doing nothing and returning false. The long press is left unconsumed, so
 * no delete dialog is offered for rows.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;
import android.widget.AdapterView;

class MsgHousesNoopLongClickListener implements AdapterView.OnItemLongClickListener {
	final MsgHousesUI ui;

	MsgHousesNoopLongClickListener(MsgHousesUI ui) {
		this.ui = ui;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view,
			final int position, final long id) {
		return false;
	}
}

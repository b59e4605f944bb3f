/*
 * Passes a tap on a thread row to the screen's onThreadItemClick with the row position; the view
 * and row id are ignored.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;
import android.widget.AdapterView;

class MsgHousesItemClickListener implements AdapterView.OnItemClickListener {
	final MsgHousesUI_ ui;

	MsgHousesItemClickListener(MsgHousesUI_ ui) {
    this.ui = ui;
  }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ui.onThreadItemClick(position);
	}

}

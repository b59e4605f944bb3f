/*
 * Forwards a list row click to MsgHousesAskUI_.openChat with the clicked position; the adapter
 * view and row id are ignored.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;
import android.widget.AdapterView;

class MsgHousesAskItemClickListener implements AdapterView.OnItemClickListener {

	final MsgHousesAskUI_ ui;

	MsgHousesAskItemClickListener(MsgHousesAskUI_ ui) {

		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, final int position, long arg3) {

		ui.openChat(position);
	}

}

/*
 * Opens the client homepage for the tapped list row by passing its position to
 * NewClientUI_.openClientHomepage; the row view and id are ignored.
 */
package com.cyratra.miju.ui.client;

import android.view.View;
import android.widget.AdapterView;

class NewClientItemClickListener implements
		AdapterView.OnItemClickListener {
	final NewClientUI_ ui;

	NewClientItemClickListener(NewClientUI_ newclientui_) {
		ui = newclientui_;
	}
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		ui.openClientHomepage(i);
	}
}

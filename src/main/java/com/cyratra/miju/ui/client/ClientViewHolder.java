/*
 * Holds the views of one ClientListAdapter row and the position it currently shows. Recycled rows
 * can then skip findViewById, and the row click handler can find its item.
 */
package com.cyratra.miju.ui.client;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ClientViewHolder {

	final ClientListAdapter adapter;
	ImageView avatar;
	ImageView followIcon;
	LinearLayout itemLayout;
	TextView nameText;
	TextView bodyText;
	TextView timeText;
	int position;

    ClientViewHolder(ClientListAdapter clientListAdapter) {
		adapter = clientListAdapter;
	}

}

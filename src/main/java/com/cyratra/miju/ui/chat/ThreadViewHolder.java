/*
 * Holds the child views of one thread row, looked up once when the row is inflated. It also holds
 * the position of the item the row shows now, which the click listener uses to find its thread.
 */
package com.cyratra.miju.ui.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ThreadViewHolder {
	final ThreadListAdapter adapter;
	ThreadViewHolder(ThreadListAdapter adapter) {
		this.adapter = adapter;
	}
	TextView statusView;
	ImageView avatar;
	ImageView deleteIcon;
	TextView timeView;
	TextView titleView;
	TextView infoView;
	TextView priceView;
	ImageView pictureView;
	TextView lastMessageView;
	TextView timeSecondaryView;
	LinearLayout mediaLayout;
	LinearLayout itemLayout;
	int position;
}

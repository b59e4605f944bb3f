/*
 * Caches one blacklist row's name, time and icon views so that BlacklistAdapter.getView finds them
 * only when the row is inflated.
 */
package com.cyratra.miju.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

class BlacklistViewHolder
{
	TextView nameView;
	
	TextView timeView;

	ImageView icon;
	
	final BlacklistAdapter adapter;
	
	public BlacklistViewHolder (BlacklistAdapter adapter)
    {
		this.adapter = adapter;
    }
}

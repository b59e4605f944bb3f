/*
 * Caches the name TextView of one property row so getView skips findViewById.
 */
package com.cyratra.miju.ui.find;

import android.widget.TextView;

class PropertyViewHolder
{
	PropertyViewHolder(PropertyAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameText;

	final PropertyAdapter adapter;
}

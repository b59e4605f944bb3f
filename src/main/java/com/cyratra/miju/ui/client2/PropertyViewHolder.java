/*
 * Holds the views of one property row for both layouts, the list texts and the summary texts with
 * the image. PropertyAdapter fills only the set that matches the current display mode.
 */
package com.cyratra.miju.ui.client2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PropertyViewHolder {

	public TextView listTitle;
	public TextView listCount;
	public TextView listLocation;
	public TextView summaryTitle;
	public TextView summaryLocation;
	public TextView summaryCount;
	public ImageView image;
	public LinearLayout listLayout;
	public FrameLayout summaryLayout;

	final PropertyAdapter owner;

	PropertyViewHolder(PropertyAdapter owner) {
		this.owner = owner;
	}

}

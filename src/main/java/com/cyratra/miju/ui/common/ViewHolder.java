/*
 * Holds the container and the two image views of one photo grid cell.
 */
package com.cyratra.miju.ui.common;

import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewHolder {
	public LinearLayout container;
	public ImageView photo;
	public ImageView overlay;
}

/*
 * Holds the three image views of one grid cell, which the adapter shows or hides for each cell.
 */
package com.cyratra.miju.ui.common;

import android.widget.ImageView;

public class PicViewHolder {
	public ImageView thirdImage;
	public ImageView firstImage;
	public ImageView secondImage;
}

/*
 * One photo in the image grid. ThumbnailLoader sets its source index, file path and thumbnail.
 */
package com.cyratra.miju.ui.house;

import android.graphics.drawable.Drawable;

public class PhotoItem {
	public int index;
    public boolean selected;
    public String path;
    public long timestamp;
    public Drawable thumbnail;

}

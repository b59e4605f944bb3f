package com.cyratra.miju.ui.common;

import com.cyratra.miju.ui.house.PhotoItem;

/**
 * Told by PhotoAdapter when the photo selection changes; onItemSelected may unmark the item (set
 * item.selected back to false) to refuse it.
 */
public interface ImageSelectListener {

	void onSelectionChanged();

	/**
	 * item.selected is already true when this is called.
	 */
	void onItemSelected(PhotoItem item);
}

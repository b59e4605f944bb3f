/*
 * Callback invoked when the add icon in the tag grid is tapped.
 */
package com.cyratra.miju.ui.common;

public interface OnAddListener {
	public void onAdd();
}

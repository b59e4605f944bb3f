/*
 * Callback for a tag label that a tap has checked or unchecked.
 */
package com.cyratra.miju.ui.common;

public interface LabelListener {
	public void onChecked();
	public void onUnchecked();
}

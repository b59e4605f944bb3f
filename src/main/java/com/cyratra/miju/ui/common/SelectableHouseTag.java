/*
 * A HouseTag with the checked and enabled state that a tag cell shows and toggles.
 */
package com.cyratra.miju.ui.common;

import com.cyratra.miju.domain.HouseTag;

public class SelectableHouseTag extends HouseTag {

	private static final long serialVersionUID = 1L;

	public boolean isChecked;
	public boolean isEnable;
}

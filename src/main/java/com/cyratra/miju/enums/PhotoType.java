/*
 * Two photo kinds with integer codes: HOUSE_PHOTO is 1 and LIVE_PHOTO is 2.
 */
package com.cyratra.miju.enums;

public enum PhotoType {
	LIVE_PHOTO(2),HOUSE_PHOTO(1);

	public final int value;

	private PhotoType(int value) {
		this.value = value;
	}
}

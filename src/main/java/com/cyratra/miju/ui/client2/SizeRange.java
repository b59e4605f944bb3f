/*
 * Holds minimum and maximum X and Y integers alongside their owning HouseEditFragment.
 */
package com.cyratra.miju.ui.client2;

class SizeRange {

	int maxY;

	int maxX;

	int minY;

	int minX;

	final HouseEditFragment owner;

	SizeRange(HouseEditFragment owner) {
		this.owner = owner;
	}

}

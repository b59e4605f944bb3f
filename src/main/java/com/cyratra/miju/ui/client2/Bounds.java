/*
 * Holds an integer minimum and maximum alongside its owning HouseEditFragment.
 */
package com.cyratra.miju.ui.client2;

class Bounds {

	int maxValue;

	int minValue;

	final HouseEditFragment owner;

	Bounds(HouseEditFragment owner) {
		this.owner = owner;
	}

}

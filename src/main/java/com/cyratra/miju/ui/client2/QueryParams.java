/*
 * Pairs a count with a label, alongside its owning HouseEditFragment.
 */
package com.cyratra.miju.ui.client2;

public class QueryParams {

	int count;

	String label;

	final HouseEditFragment owner;

	public QueryParams(HouseEditFragment owner) {
		this.owner = owner;
	}
}

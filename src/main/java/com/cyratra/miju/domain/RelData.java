/*
 * Groups related records in memory and carries no ORMLite annotations. brHouse and brHouseSending
 * share the BrHouseSending type but are separate fields with separate accessors, so setting one
 * leaves the other unchanged.
 */
package com.cyratra.miju.domain;

public class RelData {
	public BrHouseSending brHouse;
	public BrBusinessStatis brBusinessStatis;
	public BrHouseSending brHouseSending;

	public BrBusinessStatis getBrBusinessStatis() {
		return brBusinessStatis;
	}

	public BrHouseSending getBrHouse() {
		return brHouse;
	}

	public BrHouseSending getBrHouseSending() {
		return brHouseSending;
	}

	public void setBrBusinessStatis(BrBusinessStatis brBusinessStatis) {
		this.brBusinessStatis = brBusinessStatis;
	}

	public void setBrHouse(BrHouseSending brHouse) {
		this.brHouse = brHouse;
	}

	public void setBrHouseSending(BrHouseSending brHouseSending) {
		this.brHouseSending = brHouseSending;
	}

}

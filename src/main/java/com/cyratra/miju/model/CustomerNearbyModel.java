/*
 * Holds a nearby customer's display fields and the isBuyer, isSaler and isRenter flags; the flags
 * are independent, so several can be true at once.
 */
package com.cyratra.miju.model;

public class CustomerNearbyModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String name;
	public int gender;
	public String photoUrl;
	public boolean isBuyer;
	public boolean isSaler;
	public boolean isRenter;
	public String content;

}

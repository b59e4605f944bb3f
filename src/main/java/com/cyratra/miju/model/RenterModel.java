/*
 * Holds a renter's summary fields; its own id hides BaseModel.id, so the two hold separate values.
 */
package com.cyratra.miju.model;

public class RenterModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public long id;
	public String AttentionProperties;
	public int gender;
	public String headPhotoUrl;
	public boolean isHigh;
	public long requirementAmendedTime;

}

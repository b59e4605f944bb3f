/*
 * Holds a customer's name, gender and photo URL, plus the id and serialization inherited from
 * BaseModel.
 */
package com.cyratra.miju.model;

public class CustomerDetailModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String name;
	public int gender;
	public String photoUrl;

}

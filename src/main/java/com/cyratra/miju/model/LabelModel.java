/*
 * Holds a single label name alongside the id inherited from BaseModel.
 */
package com.cyratra.miju.model;

public class LabelModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String name;

}

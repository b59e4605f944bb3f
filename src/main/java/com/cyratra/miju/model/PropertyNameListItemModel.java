/*
 * Holds a single property name string alongside the id inherited from BaseModel.
 */
package com.cyratra.miju.model;

public class PropertyNameListItemModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public  String propertyName;

}

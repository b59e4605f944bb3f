/*
 * Holds a house's property name, area, price, bedroom count and one photo URL as public fields.
 */
package com.cyratra.miju.model;

public class HouseGridItemModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String propertyName;
	public double area;
	public double price;
	public int bedroomNum;
	public String photoUrl;

}

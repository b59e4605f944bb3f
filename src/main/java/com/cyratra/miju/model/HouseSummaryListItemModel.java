/*
 * Holds a house's property name, area, bedroom count, price and one photo URL as public fields.
 */
package com.cyratra.miju.model;

public class HouseSummaryListItemModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String propertyName;
	public double area;
	public int bedroomNum;
	public double price;
	public String photoUrl;

}

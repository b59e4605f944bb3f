/*
 * Holds a housing requirement: price and area bounds are boxed Doubles, so a bound never set is
 * null rather than 0, and bedroom and propertyType exist both as single ints and as lists.
 */
package com.cyratra.miju.model;

import java.util.ArrayList;

public class RequirementModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String districtIds;
	public Double minPrice;
	public Double maxPrice;
	public Double minArea;
	public Double maxArea;
	public int bedroom;
	public int clientType;
	public int saleRentType;
	public String districtName;
	public ArrayList<Long> cityzoneIds;
	public ArrayList<Integer> bedrooms;
	public ArrayList<Integer> propertyTypes;
	public int propertyType;
	public String zoneName;
	public String zoneIds;

}

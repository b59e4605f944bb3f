/*
 * Holds the full set of a property's attributes as public fields: ids and figures as long, int,
 * double or float, and details as strings. Several details that could be numbers, such as
 * capacity, propertyFee and greenaryRate, are kept as text, so they are stored as given without
 * parsing.
 */
package com.cyratra.miju.model;

public class PropertyModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	
	public String name;
	public int totalHouse;
	public double buildingArea;
	public long zone;
	public long city;
	public long propertyDistrictId;
	public String propertyType;
	public String developerName;
	public int averagePrice;
	public double locationX;
	public double locationY;
	public String address;
	public String managementAddress;
	public long finishDate;
	public String alias;
	public String propertyTypeName;
	public String mamagementTel;
	public String manageCompanyName;
	public String propertyRight;
	public String capacity;
	public String propertyFee;
	public String waterSupply;
	public String electricitySupply;
	public String gasSupply;
	public String greenaryRate;
	public int buildingType;
	public String buildingName;
	public String buildingInfo;
	public String floorplans;
	public String packsDetail;
	public String indoorPhotos;
	public String outviews;
	public String buildingStructure;
	public String securityManagemen;
	public String healthService;
	public String heatingSupply;
	public String communicationInfo;
	public String defaultImg;
	public String summary;
	public float monthToMonth;
	public float yearToYear;
	public String soufunPropertyType;
	
	/**
	 * Returns name alone, so it yields null when name was never set.
	 */
	@Override
	public String toString() {
		return name;
	}

}

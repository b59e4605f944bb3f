/*
 * Plain bean carrying one house listing: area, room counts, floors, price, fitment and property
 * names, the default image, and the ids of the property and the linked house. It has no ORMLite
 * annotations and does not extend BaseDomain, so it is filled and read in memory only. Every field
 * is public and also has a getter and setter.
 */
package com.cyratra.miju.domain;

/**
 * 发布房源发布租赁 vo bean
 *
 */
public class BrHouseSending {
	public long id;
	/**
	 * Area is a double but price is an int, so any fractional price is cut off before it reaches
	 * this bean.
	 */
	public double area;
	public int bedroom;
	public String fitmentName;
	/**
	 * floor and totalFloor are independent ints; nothing here checks that floor does not exceed
	 * totalFloor.
	 */
	public int floor;
	public int totalFloor;
	public int price;
	public int liveroom;
	public String defaultImg;
	public String propertyName;
	public String propertyTypeName;
	public long propertyId;
	/**
	 * An int code whose values are chosen by the callers; this bean does not check it.
	 */
	public int saleRentType;
	public long brHouseId;
	
	
	public double getArea() {
		return area;
	}
	public int getBedroom() {
		return bedroom;
	}
	public long getBrHouseId() {
		return brHouseId;
	}
	public String getDefaultImg() {
		return defaultImg;
	}
	public String getFitmentName() {
		return fitmentName;
	}
	public int getFloor() {
		return floor;
	}
	public long getId() {
		return id;
	}
	public int getLiveroom() {
		return liveroom;
	}
	public int getPrice() {
		return price;
	}
	public long getPropertyId() {
		return propertyId;
	}
	public String getPropertyName() {
		return propertyName;
	}
	public String getPropertyTypeName() {
		return propertyTypeName;
	}
	public int getSaleRentType() {
		return saleRentType;
	}
	public int getTotalFloor() {
		return totalFloor;
	}
	public void setArea(double area) {
		this.area = area;
	}
	public void setBedroom(int bedroom) {
		this.bedroom = bedroom;
	}
	public void setBrHouseId(long brHouseId) {
		this.brHouseId = brHouseId;
	}
	public void setDefaultImg(String defaultImg) {
		this.defaultImg = defaultImg;
	}
	public void setFitmentName(String fitmentName) {
		this.fitmentName = fitmentName;
	}
	public void setFloor(int floor) {
		this.floor = floor;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setLiveroom(int liveroom) {
		this.liveroom = liveroom;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setPropertyId(long propertyId) {
		this.propertyId = propertyId;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public void setPropertyTypeName(String propertyTypeName) {
		this.propertyTypeName = propertyTypeName;
	}
	public void setSaleRentType(int saleRentType) {
		this.saleRentType = saleRentType;
	}
	public void setTotalFloor(int totalFloor) {
		this.totalFloor = totalFloor;
	}

}

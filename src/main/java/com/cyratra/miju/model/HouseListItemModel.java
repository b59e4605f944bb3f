/*
 * Holds a house listing's summary fields, including type, price, area, room counts, tags, and
 * fitment both as a code and as a name.
 */
package com.cyratra.miju.model;

public class HouseListItemModel extends BaseModel{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Hides BaseModel.id with a field of the same type, so a value set here is not seen through a
	 * BaseModel reference.
	 */
	public long id;
	
	/*
	 * 出售(1)/出租(2)
	 */
	public int type;
	
	public String houseUrl;
	public String propertyName;
	public int bedroomNum;
	public double area;
	public double price;
	public String title;
	public String tags;
	public int orientations;
	public int livingRoomNum;
	public long openTime;
	public int fitment;
	public boolean isSava;
	public String fitmentName;

}

/*
 * Holds one customer entry with namePinyin beside name, three independent role flags and an isStar
 * flag.
 */
package com.cyratra.miju.model;

public class MyCustomerListItemModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String name;
	public String namePinyin;
	public String photoUrl;
	public String content;
	public boolean isBuyer;
	public boolean isSaler;
	public boolean isRenter;
	public int gender;
	public boolean isStar;

}

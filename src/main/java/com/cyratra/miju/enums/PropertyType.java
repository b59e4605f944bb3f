/*
 * Property kinds, each pairing an integer code with a description.
 */
package com.cyratra.miju.enums;

public enum PropertyType {
	HOUSE(1, "住宅"), SHOP(2, "商铺"), OFFICE(3, "写字楼");

	public final int value;
	public final String desc;

	private PropertyType(int value, String desc) {
		this.value = value;
		this.desc = desc;
	}
	
	/**
	 * An unknown code falls back to HOUSE, so fromValue(7) returns HOUSE rather than null.
	 */
	public static PropertyType fromValue(int value) {
		PropertyType def = HOUSE;
		for (PropertyType type : values()) {
			if (type.value == value) return type;
		}
		return def;
	}
	
	 /**
	  * Unlike fromValue, an unmatched code returns a fixed fallback label instead of a default
	  * kind.
	  */
	 public static String getDesc(Integer value ) {
	       for (PropertyType status : PropertyType.values()) {
	           if (status.value == value){
	               return status.desc;
	           }
	       }
	       return "未知类型";
	   }
}

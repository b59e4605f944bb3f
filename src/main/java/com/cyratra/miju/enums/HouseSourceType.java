/*
 * Three kinds of house source, each carrying a fixed integer code from 1 to 3.
 */
package com.cyratra.miju.enums;

public enum HouseSourceType {
	CUSTOMER_ENTRUST_HOUSE(1),	//客户委托房源
	COLLEAGUE_SHARE_HOUSE(2),	//同事共享房源
	CUSTOMER_REQUIREMENT_HOUSE(3);	//客户需求房源
	
	public final int value;

	private HouseSourceType(int value) {
		this.value = value;
	}
}

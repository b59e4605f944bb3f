/*
 * House lifecycle states with integer codes 0 to 2, the valid state first.
 */
package com.cyratra.miju.enums;

public enum HouseState {
	VALID_HOUSE(0),//有效房源
	RECYCLE_BIN_HOUSE(1),//删除到回收站的房源
	UN_RECEIVED_HOUSE(2);//未接收房源
	
	public final int value;

	private HouseState(int value) {
		this.value = value;
	}
}

/*
 * Names the three kinds of property: house, shop and office.
 */
package com.cyratra.miju.ui.house;

//enumation的定义 - 小区类型
public enum PropertyType {
	HOUSE, 
	SHOP, 
	OFFICE
}

/*
 * Carries a house listing in which each value other than houseType is kept as a string, plus a
 * list of photo-text groups.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.domain.PhotoTextGroup;

import java.util.ArrayList;

public class SHouseModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public int houseType; //出售(1)/出租(2)
	public String propertyId; //楼盘
	public String propertyName; 
	public String title; //房源标题
	public String price; //房源定价
	public String huxing; //户型
	public String area; //面积
	public String chaoxiang; //朝向
	public String louceng;
	public String jiegou; //结构
	public String fitment; //装修
	public String tag;
	public String payway; //租金支付方式
	public String desc;
	public ArrayList<PhotoTextGroup> photoTextList;
	@Override
	public String toString() {
		// toString writes "" into payway, chaoxiang, fitment, jiegou and tag when they are null,
		// so after one call those fields are no longer null; other null fields such as title or
		// desc still print as null.
		if (payway == null) {
			payway = "";
		}
		if (chaoxiang == null) {
			chaoxiang = "";
		}
		if (fitment == null) {
			fitment = "";
		}
		if (jiegou == null) {
			jiegou = "";
		}
		if (tag == null) {
			tag = "";
		}
		// photoTextList is left out of this text.
		return "{houseType=" + houseType + ", propertyId=" + propertyId + ", propertyName='" + propertyName + '\''
				+ ", title='" + title + '\'' + ", price=" + price + ", huxing='" + huxing + '\'' + ", area=" + area
				+ ", chaoxiang='" + chaoxiang + '\'' + ", louceng='" + louceng + '\'' + ", jiegou='" + jiegou + '\''
				+ ", fitment='" + fitment + '\'' + ", tag='" + tag + '\'' + ", payway='" + payway + '\''
				+ ", desc='" + desc + '\'' + '}';
	}

	@Override
	public void validate() {
	}

}

/*
 * Holds a buyer's profile, activity, ranking figures and requirement as public fields;
 * buyerRequirement embeds a SaleRequirement from the API layer.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.api.vo.SaleRequirement;

public class BuyerModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Redeclares id, which hides BaseModel.id; the two fields hold separate values.
	 */
	public long id;
	public String name;
	public int gender;
	public String headPhotoUrl;
	public String signature;
	public String tags;//买方标签
	public String attentionProperties;//关注楼盘
	public int activityType;// 活动类型
	public String activityDesc;//活动描述
	public long activityDate;//活动时间
	public long lastUpdateDate;//更新时间
	public int distance;
	public int liveness;
	public int matchDegree;
	public long requirementAmendedTime; //最后写需求时间
	public SaleRequirement buyerRequirement;

}

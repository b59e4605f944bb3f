/*
 * Holds filter conditions; numeric bounds are primitive doubles that default to 0, while
 * propertyIds and labels stay null until assigned.
 */
package com.cyratra.miju.model;

import java.util.List;

public class ScreeningConditionModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public int type;
	public int houseType;
	public long districtId;
	public List<Long> propertyIds;
	public double minPrice;
	public double maxPrice;
	public double minArea;
	public double maxArea;
	public List<String> labels;

}

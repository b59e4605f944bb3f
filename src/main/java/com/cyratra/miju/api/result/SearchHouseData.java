/*
 * Pairs a list of house requirements with an int totalCount, which defaults to 0.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.HouseRequirement;

import java.util.List;

public class SearchHouseData {

	public List<HouseRequirement> houseRequirementList;
	public int totalCount;
}

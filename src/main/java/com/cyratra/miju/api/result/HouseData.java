/*
 * Payload holding house requirements as houseRequirementList with a total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.HouseRequirement;

import java.util.List;

public class HouseData
{
  public List<HouseRequirement> houseRequirementList;
  public int totalCount;
}

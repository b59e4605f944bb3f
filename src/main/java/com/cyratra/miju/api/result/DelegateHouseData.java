/*
 * Payload holding house requirements as houseList with a total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.HouseRequirement;

import java.util.List;

public class DelegateHouseData
{
  public List<HouseRequirement> houseList;
  public int totalCount;
}

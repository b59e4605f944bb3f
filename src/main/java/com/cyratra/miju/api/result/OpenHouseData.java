/*
 * Payload holding a list of broker houses and their total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.BrokerHouse;

import java.util.List;

public class OpenHouseData
{
  public List<BrokerHouse> houseList;
  public int totalCount;
}

/*
 * Payload holding a list of broker house sendings and their total count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.BrokerHousesending;

import java.util.List;

public class HouseSendingListData
{
  public List<BrokerHousesending> housesendingList;
  public int totalCount;
}

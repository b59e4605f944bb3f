/*
 * Payload carrying the accepted broker house and an update count.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.domain.BrokerHouse;

public class AcceptDelegateHouseData
{
  public BrokerHouse house;
  public int updateCount;
}

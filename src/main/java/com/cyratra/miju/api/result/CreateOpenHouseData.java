/*
 * Payload returning a house id together with an update count.
 */
package com.cyratra.miju.api.result;

public class CreateOpenHouseData
{
  public long houseId;
  public int updateCount;
}

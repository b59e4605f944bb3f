/*
 * Payload carrying only the id of a house as a long.
 */
package com.cyratra.miju.api.result;

public class HouseIdData
{
  public long houseId;
}

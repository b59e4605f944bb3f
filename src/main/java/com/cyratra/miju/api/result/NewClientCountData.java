/*
 * Payload carrying only a total count of new clients.
 */
package com.cyratra.miju.api.result;

public class NewClientCountData
{
  public int totalCount;
}

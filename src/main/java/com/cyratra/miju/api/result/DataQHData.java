/*
 * Payload with two flags telling whether a move has started and ended.
 */
package com.cyratra.miju.api.result;

public class DataQHData
{
  public boolean moveEnded;
  public boolean moveStarted;
}

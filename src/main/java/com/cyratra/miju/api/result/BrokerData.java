/*
 * Payload holding a single broker value object from the server.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.BrokerVo;

public class BrokerData
{
  public BrokerVo broker;
}

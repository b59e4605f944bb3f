/*
 * Response envelope whose payload is a BrokerData with one broker.
 */
package com.cyratra.miju.api.result;

public class BrokerResult extends BaseResult<BrokerData>
{
}

/*
 * Response envelope typed to carry BrokerReplyData as its payload.
 */
package com.cyratra.miju.api.result;

public class BrokerReplyResult extends BaseResult<BrokerReplyData>
{
}

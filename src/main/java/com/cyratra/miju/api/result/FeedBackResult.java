/*
 * Response envelope whose data is a lone Boolean for feedback.
 */
package com.cyratra.miju.api.result;

public class FeedBackResult extends BaseResult<Boolean>
{
}

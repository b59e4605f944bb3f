/*
 * Response envelope whose data field holds an AcceptDelegateHouseData payload.
 */
package com.cyratra.miju.api.result;

public class AcceptDelegateHouseResult extends BaseResult<AcceptDelegateHouseData>
{
}

/*
 * Response envelope typed to carry DelegateHouseData as its payload.
 */
package com.cyratra.miju.api.result;

public class DelegateHouseResult extends BaseResult<DelegateHouseData>
{
}
